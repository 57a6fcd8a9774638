/*
 * Single-button notice dialog built on layout_custom_dialog_v4. It has a text body and one button
 * whose click goes to the listener set through setOnBtnListener, and the button does not close the
 * dialog by itself.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * 文字提示 + 一个确定按钮的对话框 (layout_custom_dialog_v4)
 */
public class CustomDialogV4 extends Dialog {

    private TextView tvContent, tvBtn;

    public CustomDialogV4(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog_v4, null);
        //自定义dialog隐藏原有默认标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //自定义dialog背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvContent = view.findViewById(R.id.tv_content);//内容
        tvBtn = view.findViewById(R.id.tv_btn);//按钮
        // Set after requestWindowFeature, which Android accepts only before content is added.
        setContentView(view);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setOnBtnListener(View.OnClickListener listener) {
        tvBtn.setOnClickListener(listener);
    }
}
