/*
 * Shows a title-less, transparent-background dialog inflated from the VIP agreement layout. The
 * content is set as plain text: unlike the privacy dialog, no link markers are processed. Button
 * listeners attach straight to the TextViews, so a click dismisses the dialog only if the listener
 * does so.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.R;

public class VipAgreementDialog extends Dialog {
    private TextView tvTitle, tvContent, tvLeftBtn, tvRightBtn;
    private View view;
    private LinearLayout ll_content;
    private View dividerLine;

    public VipAgreementDialog(@NonNull Context context) {
        // A theme id of 0 makes Dialog use the default dialog theme of the context.
        this(context, 0);
    }

    public VipAgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * requestWindowFeature has to come before setContentView, which is why the window is set up
     * before the view is attached.
     */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.bottom_vip_agreement_layout, null);
        //自定义dialog隐藏原有默认标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //自定义dialog背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvTitle = view.findViewById(R.id.tv_title);//标题
        tvContent = view.findViewById(R.id.tv_content);//内容
        tvLeftBtn = view.findViewById(R.id.tv_left_btn);//左侧按钮
        tvRightBtn = view.findViewById(R.id.tv_right_btn);//右侧按钮
        ll_content = view.findViewById(R.id.ll_content);//view
        dividerLine = view.findViewById(R.id.divider_line);
        setContentView(view);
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
     * An empty or null tip hides the title; the other texts are set as given.
     */
    public void setText(String tip, String content, String leftText, String rightText) {
        tvTitle.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvTitle.setText(tip);
        tvContent.setText(content);
        tvLeftBtn.setText(leftText);
        tvRightBtn.setText(rightText);
    }
}
