/*
 * Callback for a dialog button click that passes a string value and the clicked position.
 */
package com.nortaro.commonlib.dialog;

public interface OnSingleDialogClickListener {
    void onDialogBtnClick(String value, int position);
}
