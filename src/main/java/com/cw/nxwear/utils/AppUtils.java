package com.cw.nxwear.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.R;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;

public class AppUtils {

    //是否已登录(登录成功后保存 ISLOGIN)
    public static boolean isLogin() {
        return SPUtils.getBoolean("ISLOGIN", false);
    }

    //未登录即游客
    public static boolean isTourist() {
        return !isLogin();
    }

    //压力状态 (由HRV得出, HRV 越低压力越大): 60 以上 放松, 40-59 正常, 20-39 中等, 20 以下 偏高
    public static String getPressureStateStr(int value) {
        return WordUtil.getString(value >= 60 ? R.string.pressure_relaxed : value >= 40 ? R.string.pressure_normal : value >= 20 ? R.string.pressure_medium : R.string.pressure_high);
    }

    //文字超过 lines 行时截断, 末尾接上颜色为 colorRes 的 suffix; 点击展开全文
    public static void toggleEllipsize(Context context, TextView textView, int lines, String text, String suffix, int colorRes) {
        textView.setText(text);
        textView.post(() -> {
            if (textView.getLayout() == null || textView.getLineCount() <= lines)
                return;
            int end = textView.getLayout().getLineEnd(lines - 1);
            int cut = Math.max(0, end - suffix.length() - 1);
            SpannableStringBuilder builder = new SpannableStringBuilder(text.substring(0, cut)).append("…").append(suffix);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), builder.length() - suffix.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            textView.setOnClickListener(v -> {
                textView.setText(text);
                textView.setOnClickListener(null);
            });
        });
    }

    //心理状态: 情绪 1 积极, 2 平静, 3 消极; 其他值没有图标和名称
    public static int getStatusResource(int emotion) {
        return emotion == 1 ? R.drawable.ic_emotion_positive : emotion == 2 ? R.drawable.ic_emotion_calm : emotion == 3 ? R.drawable.ic_emotion_negative : 0;
    }

    public static String getNameByEmotions(int emotion) {
        String[] names = MyApplication.getInstance().getResources().getStringArray(R.array.mental_emotions);
        return emotion >= 1 && emotion <= names.length ? names[emotion - 1] : "";
    }

    //心情 1-3, 各情绪下名称不同
    public static String getNameByMood(Context context, int emotion, int mood) {
        int arrayRes = emotion == 1 ? R.array.mental_mood_positive : emotion == 2 ? R.array.mental_mood_calm : emotion == 3 ? R.array.mental_mood_negative : 0;
        if (arrayRes == 0)
            return "";
        String[] names = context.getResources().getStringArray(arrayRes);
        return mood >= 1 && mood <= names.length ? names[mood - 1] : "";
    }

    public static String getNameByEffect(Context context, int effect) {
        String[] names = context.getResources().getStringArray(R.array.mental_effects);
        return effect >= 1 && effect <= names.length ? names[effect - 1] : "";
    }
}
