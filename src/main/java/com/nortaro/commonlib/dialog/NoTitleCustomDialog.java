/*
 * Dialog on layout_custom_dialog_v2 whose setText fills the title, body and both button texts. It
 * can collapse to a single right button by hiding the left button and the divider. Clicks go to
 * listeners the caller attaches, and nothing here closes the dialog.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * 只有文字内容和按钮的对话框, 标题为空时不显示; 只有一个按钮时只留右侧按钮
 */
public class NoTitleCustomDialog extends Dialog {

    private TextView tvTitle, tvContent, tvLeftBtn, tvRightBtn;
    /**
     * Hidden together with the left button when fewer than two buttons are requested.
     */
    private View dividerLine;

    public NoTitleCustomDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_dialog_v2, null);
        //自定义dialog隐藏原有默认标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //自定义dialog背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        tvTitle = view.findViewById(R.id.tv_title);//标题
        tvContent = view.findViewById(R.id.tv_content);//内容
        tvLeftBtn = view.findViewById(R.id.tv_left_btn);//左侧按钮
        tvRightBtn = view.findViewById(R.id.tv_right_btn);//右侧按钮
        dividerLine = view.findViewById(R.id.divider_line);
        setContentView(view);
    }

    /**
     * Takes content before title, and btnNum below 2 hides the left button, e.g. 1 leaves only the
     * right one.
     */
    public void setText(String content, String title, String leftText, String rightText, int btnNum) {
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvLeftBtn.setText(leftText);
        tvRightBtn.setText(rightText);
        // This only hides; a later call with btnNum 2 does not show the left button or the divider
        // again.
        if (btnNum < 2) {
            tvLeftBtn.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
    }

    /**
     * 设置按钮的监听器
     */
    public void setOnLeftBtnListener(View.OnClickListener listener) {
        // The listener still attaches while the left button is hidden, but a GONE view receives no
        // taps.
        tvLeftBtn.setOnClickListener(listener);
    }

    public void setOnRightBtnListener(View.OnClickListener listener) {
        tvRightBtn.setOnClickListener(listener);
    }
}
