// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry here serves: the members the app calls.
// QQ sign-in cannot be reached here, so every flow ends unsigned-in (onError or onCancel).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** A sign-in result: the user backed out (onCancel), or no QQ answer came (onError). */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null)
            return false;
        if (resultCode == Activity.RESULT_CANCELED)
            listener.onCancel();
        else
            listener.onError(new UiError(-1, "no QQ sign-in result", null));
        return true;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String token, String expiresIn) {
        this.token.setAccessToken(token, expiresIn);
    }

    public QQToken getQQToken() {
        return token;
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** QQ's sign-in service cannot be reached here, so the listener gets onError; returns -1 (not started). */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null)
            listener.onError(new UiError(-1, "QQ sign-in not available", scope));
        return -1;
    }
}
