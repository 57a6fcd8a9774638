// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the phone's language as the watch's language code.
package ce.com.cenewbluesdk.uitl;

import java.util.Locale;

public class BleSystemUtils {
    // 手表语言码: 只列出 app 判断到的几种 (从右到左书写: 阿拉伯语 11, 波斯语 15, 希伯来语 22), 其余为 0
    public static int getSystemLanguageStatus() {
        String language = Locale.getDefault().getLanguage();
        if ("ar".equals(language))
            return 11;
        if ("fa".equals(language))
            return 15;
        if ("iw".equals(language) || "he".equals(language))
            return 22;
        return 0;
    }

    public static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }
}
