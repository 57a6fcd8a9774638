/*
 * Fluent builder that collects a title, an optional content view, the button texts and the
 * listeners; create then inflates layout_custom_dialog_v2 into a new Dialog. create also stores
 * the title and right button views in fields, so getRightTv and setTitleBg act on the views from
 * the most recent create.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * 用 layout_custom_dialog_v2 拼一个对话框: 标题(tip), 自定义内容, 1个或2个按钮.
 * 左按钮回调 position 0, 右按钮 position 1. getRightTv / setTitleBg 要在 create 之后调用
 */
public class DialogBuilder {
    private Context context;
    /**
     * Defaults to two buttons, and any value below 2 leaves only the right button.
     */
    private int showNum = 2;
    private View contentView;
    private String tip;
    private String leftText;
    private String rightText;
    private DialogInterface.OnClickListener leftClick;
    private DialogInterface.OnClickListener rightClick;
    /**
     * Null until create runs, and setTitleBg dereferences it.
     */
    private TextView tvTitle;
    private TextView tvRightBtn;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    //按钮个数, 1 时只有右侧按钮
    public DialogBuilder setShowNum(int showNum) {
        this.showNum = showNum;
        return this;
    }

    public DialogBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogBuilder setTip(String tip) {
        this.tip = tip;
        return this;
    }

    public DialogBuilder setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public DialogBuilder setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public DialogBuilder addLeftClick(DialogInterface.OnClickListener leftClick) {
        this.leftClick = leftClick;
        return this;
    }

    public DialogBuilder addRightClick(DialogInterface.OnClickListener rightClick) {
        this.rightClick = rightClick;
        return this;
    }

    /**
     * Builds a fresh Dialog on every call but reuses the same contentView and listener fields.
     */
    public Dialog create() {
        Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_dialog_v2, null);
        //自定义dialog隐藏原有默认标题栏
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //自定义dialog背景透明
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvTitle = view.findViewById(R.id.tv_title);
        TextView tvLeftBtn = view.findViewById(R.id.tv_left_btn);
        tvRightBtn = view.findViewById(R.id.tv_right_btn);
        LinearLayout llContent = view.findViewById(R.id.ll_content);

        tvTitle.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvTitle.setText(tip);
        // When a content view is given, whatever the layout placed in ll_content is removed first;
        // otherwise the layout's default content stays.
        if (contentView != null) {
            llContent.removeAllViews();
            llContent.addView(contentView);
        }
        tvLeftBtn.setText(leftText);
        tvRightBtn.setText(rightText);
        // e.g. showNum 1 or 0 hides both the left button and the divider, leaving the right button
        // alone.
        if (showNum < 2) {
            tvLeftBtn.setVisibility(View.GONE);
            view.findViewById(R.id.divider_line).setVisibility(View.GONE);
        }
        // Listeners receive the dialog with position 0 for left and 1 for right. A null listener
        // makes the click do nothing, and a click closes the dialog only if the listener calls
        // dismiss.
        tvLeftBtn.setOnClickListener(v -> {
            if (leftClick != null) {
                leftClick.onClick(dialog, 0);
            }
        });
        tvRightBtn.setOnClickListener(v -> {
            if (rightClick != null) {
                rightClick.onClick(dialog, 1);
            }
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Returns null before the first create.
     */
    public TextView getRightTv() {
        return tvRightBtn;
    }

    public void setTitleBg(int resId) {
        tvTitle.setBackgroundResource(resId);
    }
}
