/*
 * Static factories that construct one of the custom dialogs and fill its texts in one call,
 * leaving the layout work to each dialog class.
 */
package com.nortaro.commonlib.dialog;

import android.content.Context;

/**
 * 创建各类对话框; 都不会自动显示, 调用者设置好监听后自己 show()
 */
public class DialogHelper {

    public static CustomDialogV2 showDoubleDialog1(Context context, String title, String content, String leftText, String rightText) {
        CustomDialogV2 dialog = new CustomDialogV2(context);
        dialog.setText(title, content, leftText, rightText);
        return dialog;
    }

    //按钮为系统的 取消/确定
    public static CustomDialogV2 showDoubleDialogV2(Context context, String title, String content) {
        // Button texts come from the platform's cancel and ok strings, so they follow the device
        // language.
        return showDoubleDialog1(context, title, content,
                context.getString(android.R.string.cancel), context.getString(android.R.string.ok));
    }

    /**
     * @param btnNum 按钮个数, 小于2时只有右侧按钮
     */
    public static NoTitleCustomDialog getNoTitleCustomDialog(Context context, String content, String title, String leftText, String rightText, int btnNum) {
        // Argument order matters: content comes before title here and in
        // NoTitleCustomDialog.setText.
        NoTitleCustomDialog dialog = new NoTitleCustomDialog(context);
        dialog.setText(content, title, leftText, rightText, btnNum);
        return dialog;
    }

    public static CustomDialogV4 showInfoDialogV4(Context context, String content) {
        CustomDialogV4 dialog = new CustomDialogV4(context);
        dialog.setContent(content);
        return dialog;
    }

    //内容里 %...$ 标出的两段可点击, 见 UserPrivacyDialog.setContent
    public static UserPrivacyDialog showUserPrivacyDialog(Context context, String title, String content, String leftText, String rightText) {
        UserPrivacyDialog dialog = new UserPrivacyDialog(context);
        dialog.setText(title, content, leftText, rightText);
        return dialog;
    }

    /**
     * Only builds the sheet; the caller binds views through getCustomLayout and sets both click
     * listeners.
     */
    public static CustomBottomSheetDialog getBottomSheetDialog(Context context, int layoutId) {
        return new CustomBottomSheetDialog(context, layoutId);
    }
}
