/*
 * Shows short toasts. By default it uses the BaseApplication instance, so callers need no Context.
 * Resource ids are resolved through WordUtil, and the showToast overloads only forward to show.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.widget.Toast;

import com.nortaro.commonlib.BaseApplication;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int res) {
        show(WordUtil.getString(res));
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showToast(int res) {
        show(res);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
