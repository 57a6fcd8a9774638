// Stand-in for XUI (com.xuexiang.xui), which no registry here serves: the app only holds a field of this type.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
