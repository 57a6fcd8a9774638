/*
 * Looks up a string resource through the BaseApplication instance.
 */
package com.nortaro.commonlib.utils;

import com.nortaro.commonlib.BaseApplication;

public class WordUtil {
    public static String getString(int res) {
        return BaseApplication.getInstance().getString(res);
    }
}
