/*
 * Builds a title-less dialog with a transparent window from a fixed layout, with a title, content
 * text, two buttons, a divider and a container for custom views. setText fills all texts. Its
 * content goes through setContent, which turns two %…$ marked segments into orange clickable links
 * that call the listener's clickAgreements and clickPrivacy. Button listeners attach straight to
 * the button TextViews. getCustomView returns null until a setCustomView call, because the
 * constructor inflates into a local variable and not the view field.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.R;

public class UserPrivacyDialog extends Dialog {

    private TextView tvTitle, tvContent, tvLeftBtn, tvRightBtn;
    private View view;
    private LinearLayout ll_content;
    private View dividerLine;
    private Context mContext;
    private ClickableSpanListener listener;

    public interface ClickableSpanListener {
        void clickAgreements();

        void clickPrivacy();
    }

    public void setListener(ClickableSpanListener listener) {
        this.listener = listener;
    }

    public UserPrivacyDialog(Context context) {
        super(context);
        // Kept so setContent can resolve the transparent highlight colour.
        mContext = context;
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
        dividerLine = view.findViewById(R.id.divider_line);
        setContentView(view);
    }

    public View getCustomView() {
        return view;
    }

    public TextView getLeftTv() {
        return tvLeftBtn;
    }

    public TextView getRightTv() {
        return tvRightBtn;
    }

    /**
     * Hides the divider, leaving its space free since GONE takes no layout room.
     */
    public void goneLine() {
        dividerLine.setVisibility(View.GONE);
    }

    /**
     * With the left button gone, the right button gets a drawable with both corners rounded so it
     * can stand alone.
     */
    public void hiddenLeftBtn() {
        tvLeftBtn.setVisibility(View.GONE);
        tvRightBtn.setBackgroundResource(R.drawable.shape_sure_bg_2conner);
    }

    /**
     * Example: "Read %Terms$ and %Privacy$." becomes "Read 《Terms》 and 《Privacy》.", giving a=5,
     * b=12, c=17, d=26. The spans [5,12) and [17,26) include the brackets. The second closing
     * bracket is searched from b, not c.
     */
    public void setContent(String content) {
        String newContent = content.replace("%", "《")
                .replace("$", "》");
        SpannableString spannableContent = new SpannableString(newContent);
        int a = newContent.indexOf("《", 0);
        int b = newContent.indexOf("》", a) + 1;
        int c = newContent.indexOf("《", b);
        int d = newContent.indexOf("》", b) + 1;
        // If either opening marker or the second closing marker is missing, the text is shown
        // with no links.
        if (a == -1 || c == -1 || d == 0) {
            tvContent.setText(spannableContent);
            return;
        }
        // The first bracketed segment opens the agreements callback; a null listener makes the
        // click do nothing.
        spannableContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (listener != null) {
                    listener.clickAgreements();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, a, b, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8E15")), a, b, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second bracketed segment opens the privacy callback.
        spannableContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (listener != null) {
                    listener.clickPrivacy();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, c, d, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableContent.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8E15")), c, d, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(spannableContent);
        // ClickableSpans only get clicks when the TextView uses LinkMovementMethod.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tinted box from showing over a pressed link.
        tvContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
    }


    /**
     * 设置自定义布局
     */
    public void setCustomView(Context context, int resourse) {
        this.view = View.inflate(context, resourse, null);
        // Replaces rather than adds, so the container holds at most the latest custom view.
        ll_content.removeAllViews();
        ll_content.addView(view);
    }

    /**
     * 设置自定义布局
     */
    public void setCustomView(View view) {
        this.view = view;
        ll_content.removeAllViews();
        ll_content.addView(view);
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

    public void setText(String tip, String content, String leftText, String rightText) {
        // An empty or null tip hides the title entirely, not just its text.
        tvTitle.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvTitle.setText(tip);
        setContent(content);
        tvLeftBtn.setText(leftText);
        tvRightBtn.setText(rightText);
    }

    /**
     * Does not change visibility, so a title hidden by an empty tip in setText stays hidden.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }


    public void setTitleBg(int resourse) {
        if (tvTitle != null) {
            tvTitle.setBackgroundResource(resourse);
        }
    }

}
