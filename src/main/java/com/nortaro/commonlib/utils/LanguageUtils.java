/*
 * Stores the in-app language as an index in SPUtils and maps it to a language code through
 * LANGUAGES. updateConfiguration applies that code as the default Locale and to the given
 * context's resources.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 应用内语言: 选中的是语言列表(R.array.language)中的位置, 0 为跟随系统
 */
public class LanguageUtils {
    //与 R.array.language 的顺序一致
    private static final String[] LANGUAGES = {"", "en", "zh"};
    private static final String KEY_LANGUAGE_INDEX = "LANGUAGE_INDEX";

    public static void saveLocal(Context context, int index, boolean isSystem) {
        // Choosing the system language stores 0 regardless of index.
        SPUtils.putInt(KEY_LANGUAGE_INDEX, isSystem ? 0 : index);
    }

    public static int getLanguageIndex(Context context) {
        return SPUtils.getInt(KEY_LANGUAGE_INDEX, 0);
    }

    public static String getLanguage(Context context) {
        int index = getLanguageIndex(context);
        // Index 0 or an out-of-range index falls back to the system's first locale; otherwise the
        // index is used directly, e.g. 2 gives "zh".
        if (index <= 0 || index >= LANGUAGES.length)
            return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        return LANGUAGES[index];
    }

    public static void updateConfiguration(Context context) {
        Locale locale = new Locale(getLanguage(context));
        // Also changes the JVM default locale, so Locale.getDefault in DateUtils follows the
        // chosen language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Updates only the given context's resources; other contexts keep their configuration
        // until this runs for them.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
