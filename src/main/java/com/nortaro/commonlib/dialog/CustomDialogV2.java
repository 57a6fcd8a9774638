/*
 * Dialog built on layout_custom_dialog_v2 with a title, a text body in ll_content and two text
 * buttons. setText fills all four texts in one call, and the getters expose the buttons, the body
 * and its container so callers can restyle them or add views. Clicks reach per-button listeners,
 * and nothing here dismisses the dialog.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * 标题 + 文字内容 + 左右两个按钮的对话框 (layout_custom_dialog_v2)
 */
public class CustomDialogV2 extends Dialog {

    private TextView tvTitle, tvContent, tvLeftBtn, tvRightBtn;
    private LinearLayout ll_content;

    public CustomDialogV2(Context context) {
        super(context);
        // Inflated with no parent; the dialog window provides the container when setContentView
        // runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog_v2, null);
        //自定义dialog隐藏原有默认标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //自定义dialog背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvTitle = view.findViewById(R.id.tv_title);//标题
        tvContent = view.findViewById(R.id.tv_content);//内容
        tvLeftBtn = view.findViewById(R.id.tv_left_btn);//左侧按钮
        tvRightBtn = view.findViewById(R.id.tv_right_btn);//右侧按钮
        ll_content = view.findViewById(R.id.ll_content);//view
        // Runs after requestWindowFeature, because Android only accepts window features before any
        // content is added.
        setContentView(view);
    }

    public TextView getLeftTv() {
        return tvLeftBtn;
    }

    public TextView getRightTv() {
        return tvRightBtn;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * Gives callers the body container so they can add their own views to it.
     */
    public LinearLayout getLl_content() {
        return ll_content;
    }

    /**
     * Sets only the body text and leaves the title and buttons unchanged.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * 设置按钮的监听器
     */
    public void setOnLeftBtnListener(View.OnClickListener listener) {
        tvLeftBtn.setOnClickListener(listener);
    }

    public void setOnRightBtnListener(View.OnClickListener listener) {
        tvRightBtn.setOnClickListener(listener);
    }

    /**
     * 标题为空时隐藏标题
     */
    public void setText(String tip, String content, String leftText, String rightText) {
        // A null or empty title hides the title view, e.g. setText("", body, a, b) shows only the
        // body and the buttons.
        tvTitle.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvTitle.setText(tip);
        tvContent.setText(content);
        tvLeftBtn.setText(leftText);
        tvRightBtn.setText(rightText);
    }
}
