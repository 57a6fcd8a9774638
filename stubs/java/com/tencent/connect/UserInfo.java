// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry here serves: the members the app calls.
// QQ sign-in cannot be reached here, so every flow ends unsigned-in (onError or onCancel).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** The QQ user service is not reachable here: no profile is ever delivered. */
    public void getUserInfo(IUiListener listener) {
        if (listener == null)
            return;
        if (token == null || !token.isSessionValid())
            listener.onError(new UiError(-1, "not signed in to QQ", null));
        else
            listener.onError(new UiError(-2, "QQ user service not reachable", token.getOpenId()));
    }
}
