/*
 * Focusable wrap-content popup inflated from pop_window_more_add. It reports taps on its two
 * entries as 1 or 2 to an OnItemListener, and it does not dismiss itself on a tap.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nortaro.commonlib.R;

/**
 * 右上角"更多"弹窗: 1 添加好友, 2 我的二维码
 */
public class PopWindowMoreAdd extends PopupWindow {

    public interface OnItemListener {
        void onItem(int position);
    }

    private OnItemListener onItemListener;

    public PopWindowMoreAdd(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_window_more_add, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View view = getContentView();
        view.findViewById(R.id.tv_add_friends).setOnClickListener(v -> onItem(1));
        view.findViewById(R.id.tv_my_qr_code).setOnClickListener(v -> onItem(2));
    }

    private void onItem(int position) {
        if (onItemListener != null) {
            onItemListener.onItem(position);
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void showPopupWindow(View anchor) {
        // Shown below the anchor, aligned to its left edge.
        showAsDropDown(anchor);
    }

    public void dismissPopupWindow() {
        dismiss();
    }
}
