// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry here serves: the members the app calls.
// QQ sign-in cannot be reached here, so every flow ends unsigned-in (onError or onCancel).
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
