/*
 * Bottom sheet with a fixed top row of cancel and confirm text buttons and an fl_content frame
 * that receives the caller's layout. Callers bind their views through getCustomLayout and attach
 * click handlers through the two setters.
 */
package com.nortaro.commonlib.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortaro.commonlib.R;

/**
 * 底部弹框: 上方取消/确定, 下方放调用者的布局 (getCustomLayout 取出来找控件)
 */
public class CustomBottomSheetDialog extends BottomSheetDialog {

    private View customLayout;
    private TextView tvCancel, tvSure;

    public CustomBottomSheetDialog(Context context, int layoutId) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_bottom_sheet, null);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvSure = view.findViewById(R.id.tv_sure);
        FrameLayout flContent = view.findViewById(R.id.fl_content);
        // Inflating against flContent resolves the root's layout params, and attachToRoot false
        // makes the addView below the only attach.
        customLayout = LayoutInflater.from(context).inflate(layoutId, flContent, false);
        flContent.addView(customLayout);
        setContentView(view);
    }

    public View getCustomLayout() {
        return customLayout;
    }

    /**
     * The listener goes only on the button; nothing here dismisses the sheet, so the listener has
     * to do that itself.
     */
    public void setOnCancelClickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    public void setOnSureClickListener(View.OnClickListener listener) {
        tvSure.setOnClickListener(listener);
    }
}
