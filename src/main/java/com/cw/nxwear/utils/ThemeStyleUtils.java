package com.cw.nxwear.utils;

import com.nortaro.commonlib.R;

/**
 * 主题色
 */
public class ThemeStyleUtils {

    //确认 / 选中用的主题色 (颜色资源)
    public static int getSureThemeStyle() {
        return R.color.C212;
    }
}
