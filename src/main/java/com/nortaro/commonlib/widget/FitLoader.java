/*
 * Keeps at most one loader Dialog in a static field. Each show first dismisses the previous
 * dialog, then builds a transparent, untitled dialog from layout_fit_loader. That dialog shows
 * either a spinner (iconRes 0) or a state icon with a message. Delayed auto-dismiss closes the
 * dialog only if it is still the current one, so an old timer never closes a newer loader.
 */
package com.nortaro.commonlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * 全局只有一个的加载框: 加载中 (转圈), 失败 (红色标记), 密码重置成功 (绿色标记).
 * 后两种 autoDismiss 为 true 时 1.5 秒后自动关闭; 文字为空时用默认文字
 */
public class FitLoader {
    private static final long AUTO_DISMISS_DELAY = 1500;
    /**
     * The dialog currently shown, or null once stopped.
     */
    private static Dialog dialog;

    public static void showLoading(Context context) {
        // Spinner variant; it is never auto-dismissed.
        show(context, 0, context.getString(R.string.fit_loader_loading), false);
    }

    public static void stopLoading(Context context) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even if the dialog was already dismissed, for example when the user cancelled
        // it.
        dialog = null;
    }

    public static void showErrorLoading(Context context, String msg, boolean autoDismiss) {
        show(context, R.drawable.ic_fit_loader_error,
                TextUtils.isEmpty(msg) ? context.getString(R.string.fit_loader_error) : msg, autoDismiss);
    }

    public static void showPwdResetSuccLoading(Context context, String msg, boolean autoDismiss) {
        show(context, R.drawable.ic_fit_loader_success,
                TextUtils.isEmpty(msg) ? context.getString(R.string.fit_loader_pwd_reset_succ) : msg, autoDismiss);
    }

    /**
     * @param iconRes 0 时显示转圈
     */
    private static void show(Context context, int iconRes, String msg, boolean autoDismiss) {
        stopLoading(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fit_loader, null);
        ProgressBar pbLoading = view.findViewById(R.id.pb_loading);
        ImageView ivState = view.findViewById(R.id.iv_state);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        pbLoading.setVisibility(iconRes == 0 ? View.VISIBLE : View.GONE);
        ivState.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
        if (iconRes != 0) {
            ivState.setImageResource(iconRes);
        }
        tvMsg.setText(msg);

        Dialog loader = new Dialog(context);
        loader.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Only the spinner is non-cancelable; the error and success states can be cancelled by the
        // user.
        loader.setCancelable(iconRes != 0);
        loader.setContentView(view);
        loader.show();
        dialog = loader;
        if (autoDismiss) {
            view.postDelayed(() -> {
                // For example, if an error is shown and then replaced by the loading spinner
                // within 1.5 s, the timer sees dialog != loader and leaves the spinner open.
                if (dialog == loader) {
                    stopLoading(context);
                }
            }, AUTO_DISMISS_DELAY);
        }
    }
}
