// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect), which no registry here serves: the members the app calls.
// QQ sign-in cannot be reached here, so every flow ends unsigned-in (onError or onCancel).
package com.tencent.tauth;

public class UiError {
    public final int errorCode;
    public final String errorMessage;
    public final String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError " + errorCode + ": " + errorMessage + (errorDetail == null ? "" : " (" + errorDetail + ")");
    }
}
