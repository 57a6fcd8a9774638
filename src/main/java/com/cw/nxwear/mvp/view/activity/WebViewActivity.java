/*
 * Loads a web page whose address and title type arrive as intent extras. MultipleActivity passes
 * the extras to parseArguments before initView, so initView can pick the title and load the URL.
 */
package com.cw.nxwear.mvp.view.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.nortaro.commonlib.utils.WordUtil;

/**
 * 网页: URL 为地址, URL_TYPE 决定标题 (2 用户协议, 3 隐私政策, 4 支付协议)
 */
public class WebViewActivity extends MultipleActivity {
    private String url;
    private int urlType;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void parseArguments(@NonNull Bundle argument) {
        url = argument.getString("URL");
        // A missing URL_TYPE reads as 0, which matches no branch below and leaves the title
        // unchanged.
        urlType = argument.getInt("URL_TYPE");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (urlType == 2) {
            setTitleText(WordUtil.getString(R.string.user_agreement));
        } else if (urlType == 3) {
            setTitleText(WordUtil.getString(R.string.privacy_policy));
        } else if (urlType == 4) {
            setTitleText(WordUtil.getString(R.string.pay_agreement));
        }
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
