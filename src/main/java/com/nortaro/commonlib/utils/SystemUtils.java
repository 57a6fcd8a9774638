/*
 * Small helpers for the current Activity and system state: hiding the soft keyboard, reading night
 * mode, the system region, the app language and the screen width.
 */
package com.nortaro.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

public class SystemUtils {

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, so the keyboard is still
        // hidden for this window.
        if (view == null)
            view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //context不是Activity时什么也不做
    public static void hideKeyboardSafe(Context context) {
        // Any other Context is ignored, since hideKeyBoard needs an Activity window.
        if (context instanceof Activity)
            hideKeyBoard((Activity) context);
    }

    public static boolean isDarkMode(Context context) {
        // Keeps only the night bits of uiMode; an undefined night mode counts as not dark.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    //系统地区是否为中国大陆 (读系统设置: app 切换语言时 Locale.getDefault() 不带地区)
    public static boolean isChina() {
        return "CN".equals(Resources.getSystem().getConfiguration().getLocales().get(0).getCountry());
    }

    public static String getSystemLanguage() {
        // Returns the default locale's language, which can differ from the system locale that
        // isChina reads.
        return Locale.getDefault().getLanguage();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
