/*
 * Static helpers shared across screens: login state and user ids kept in SPUtils preferences,
 * navigation to the login page, lists and labels built from resources, score-to-text mappings for
 * the report pages, two prompt dialogs, and a text-truncation helper. toLoginActivity clears the
 * same keys that isLogin and getUserIdOrUniqueId read, so they change together. Several score
 * helpers share scoreBand, whose none/low/mid/high result indexes parallel resource arrays.
 */
package com.cw.nxwear.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.GestureControlBean;
import com.cw.nxwear.bean.HomeItemBean;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.mvp.view.activity.NLoginActivity;
import com.cw.nxwear.room.table.SleepDataTb;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class AppUtils {

    //是否已登录(登录成功后保存 ISLOGIN)
    public static boolean isLogin() {
        return SPUtils.getBoolean("ISLOGIN", false);
    }

    //未登录即游客
    public static boolean isTourist() {
        return !isLogin();
    }

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    //邮箱格式校验
    public static boolean checkEmail(String email) {
        // null is rejected up front because matcher would throw on it.
        return email != null && EMAIL.matcher(email).matches();
    }

    //登录时保存的用户信息, 未登录为 null
    public static UserInfo getUserInfo() {
        return (UserInfo) SPUtils.readObject("USERINFO");
    }

    //已登录用服务器的用户id, 游客用本机生成一次的唯一id
    public static String getUserIdOrUniqueId() {
        // A stored server id always wins, so after login the tourist id is kept but no longer
        // returned.
        String userId = SPUtils.getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            return userId;
        }
        String uniqueId = SPUtils.getString("uniqueId", "");
        if (TextUtils.isEmpty(uniqueId)) {
            // A dash-free UUID has 32 hex digits; the first 12 become the id, and it is saved so
            // later calls return the same value.
            uniqueId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            SPUtils.putString("uniqueId", uniqueId);
        }
        return uniqueId;
    }

    //去登录页(游客登录), 不清除本地数据
    public static void goLoginActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), NLoginActivity.class);
        // NEW_TASK is required because the application context, not an Activity, starts the page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    //退出登录: 清除登录信息, 关闭其它页面, 回到登录页
    public static void toLoginActivity() {
        // Clearing these keys makes isLogin false and getUserIdOrUniqueId fall back to the tourist
        // id at once.
        SPUtils.putBoolean("ISLOGIN", false);
        SPUtils.putString("userId", "");
        SPUtils.putString("token", "");
        SPUtils.putString("USERINFO", "");
        Intent intent = new Intent(MyApplication.getInstance(), NLoginActivity.class);
        // CLEAR_TASK drops the existing back stack when the login page opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
        ActivityManager.getAppManager().finishActivityNoByCls(NLoginActivity.class);
    }

    //手势选项, 已保存的模式默认选中
    public static List<GestureControlBean> getGestureControlItems(int storedId) {
        // names and icons are parallel arrays with 1-based ids, so storedId 2 checks the
        // turn-wrist item and 0 checks none.
        int[] names = {R.string.gesture_raise_wrist, R.string.gesture_turn_wrist, R.string.gesture_shake_wrist};
        int[] icons = {R.mipmap.ic_gesture_raise, R.mipmap.ic_gesture_turn, R.mipmap.ic_gesture_shake};
        List<GestureControlBean> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(new GestureControlBean(i + 1, WordUtil.getString(names[i]), icons[i], storedId == i + 1));
        }
        return list;
    }

    //问题反馈的类型标签
    public static List<String> getQuestionFeedbackType(Context context) {
        // Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
        // remove tags.
        return Arrays.asList(context.getResources().getStringArray(R.array.feedback_type));
    }


    //新版本提示每次启动只弹一次
    public static boolean isShowUpdateApp = true;
    //报告用固定的测试睡眠数据
    public static boolean isUseSleepTestData;

    //首页卡片: 已保存的顺序和显示状态, 没有保存时为默认的7张卡片
    public static List<HomeItemBean> getDefaultCard() {
        // A saved non-empty list is copied into a new ArrayList the caller can resize; a missing
        // or empty value falls back to the defaults.
        Object saved = SPUtils.readObject("HOMEITEMLIST");
        if (saved instanceof List && !((List<?>) saved).isEmpty())
            return new ArrayList<>((List<HomeItemBean>) saved);
        List<HomeItemBean> cards = new ArrayList<>();
        for (int type = 1; type <= 7; type++) {
            // Types 1 to 7 match the seven names in getCardName, so every default card has a
            // label.
            cards.add(new HomeItemBean(type, true, type));
        }
        return cards;
    }

    //卡片名称
    public static String getCardName(int itemDataType) {
        int[] names = {R.string.heart_rate, R.string.blood_oxygen, R.string.hrv, R.string.pressure,
                R.string.mental_state, R.string.menstrual_cycle, R.string.temperature};
        // Types are 1-based: 1 gives heart rate, 7 gives temperature, and anything outside 1..7
        // gives an empty name.
        return itemDataType >= 1 && itemDataType <= names.length ? WordUtil.getString(names[itemDataType - 1]) : "";
    }

    //恢复分数的建议: 0 没有数据, 60以下 差, 80以下 一般, 其余 好
    public static String getTotalScoreAdvice(Activity activity, int score) {
        // Array order follows scoreBand: index 0 none, 1 low, 2 mid, 3 high.
        int[] advices = {R.string.total_score_advice_none, R.string.total_score_advice_low, R.string.total_score_advice_mid, R.string.total_score_advice_high};
        return activity.getString(advices[scoreBand(score)]);
    }

    private static int scoreBand(int score) {
        // 0 and negatives count as no data; 59 gives 1, 60 and 79 give 2, and 80 gives 3.
        if (score <= 0)
            return 0;
        return score < 60 ? 1 : score < 80 ? 2 : 3;
    }

    public static SleepDataTb getSleepTestData() {
        SleepDataTb tb = new SleepDataTb();
        // Times are in seconds to match SleepDataTb: the segment starts 8 hours before now and
        // ends 7 hours later, one hour ago; sleepDay and sleepTime stay 0.
        long start = System.currentTimeMillis() / 1000 - 8 * 3600;
        tb.setStartTime(start);
        tb.setEndTime(start + 7 * 3600);
        tb.setDeepTime(90);
        tb.setLightTime(300);
        tb.setMovementTimes(30);
        return tb;
    }

    //手表固件有新版本
    public static CustomDialogV2 showOtaUpgradeDialog(Activity activity) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialog1(activity, WordUtil.getString(R.string.prompt), WordUtil.getString(R.string.ota_upgrade_tip),
                WordUtil.getString(R.string.cancel), WordUtil.getString(R.string.ok));
        // Both buttons only dismiss, and the dialog is returned so the caller can add its own
        // handling.
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    //手表未连接
    public static void showUnconnectedDevDialog(Context context) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialog1(context, WordUtil.getString(R.string.prompt), WordUtil.getString(R.string.device_not_connected),
                WordUtil.getString(R.string.cancel), WordUtil.getString(R.string.ok));
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> dialog.dismiss());
        dialog.show();
    }

    //报告页: 总分等级, 提示, 表情
    public static String getRatingLevel(Activity activity, int score) {
        // Slot 0 is never read, because band 0 returns an empty string before the array is
        // indexed.
        int[] levels = {0, R.string.rating_level_low, R.string.rating_level_mid, R.string.rating_level_high};
        int band = scoreBand(score);
        return band == 0 ? "" : activity.getString(levels[band]);
    }

    public static String getRatingTip(Activity activity, int score) {
        int[] tips = {R.string.total_score_advice_none, R.string.rating_tip_low, R.string.rating_tip_mid, R.string.rating_tip_high};
        return activity.getString(tips[scoreBand(score)]);
    }

    public static int getRatingSrc(int score) {
        // Bands 0 and 3 share ic_emote, while bands 1 and 2 get their own icons.
        int[] src = {R.drawable.ic_emote, R.drawable.ic_emote_low, R.drawable.ic_emote_mid, R.drawable.ic_emote};
        return src[scoreBand(score)];
    }

    //报告页: 睡眠分(满100), 活动分(满100)
    public static int getSleepStatusSrc(int sleepScore) {
        // These cut-offs differ from scoreBand: 80 and up is normal, 1 to 79 is low, and 0 or less
        // gets the neutral icon, so 75 shows low.
        return sleepScore >= 80 ? R.drawable.ic_level_normal : sleepScore > 0 ? R.drawable.ic_level_low : R.drawable.ic_sleep_status;
    }

    public static String getSleepAdvice(Activity activity, int sleepScore) {
        // Uses the same cut-offs as getSleepStatusSrc, so the icon and the text agree.
        return activity.getString(sleepScore <= 0 ? R.string.sleep_advice_none : sleepScore < 80 ? R.string.sleep_advice_low : R.string.sleep_advice_good);
    }

    public static int getActivityScoreBg(int activityScore) {
        return activityScore >= 80 ? R.drawable.ic_level_normal : activityScore > 0 ? R.drawable.ic_level_low : R.drawable.ic_activity_score;
    }

    public static String getActivityAdvice(Activity activity, int activityScore) {
        return activity.getString(activityScore <= 0 ? R.string.activity_advice_none : activityScore < 80 ? R.string.activity_advice_low : R.string.activity_advice_good);
    }

    //平均心率: 0 没有数据, 60-100 正常
    public static String getHeartRateAdvice(Activity activity, int avgHeart) {
        // Both ends of 60 to 100 count as normal; 59 or 101 gives the abnormal advice.
        return activity.getString(avgHeart <= 0 ? R.string.heart_rate_advice_none : avgHeart >= 60 && avgHeart <= 100 ? R.string.heart_rate_advice_normal : R.string.heart_rate_advice_abnormal);
    }

    //平均血氧: 0 没有数据, 95 以上正常
    public static String getBloodOxygenAdvice(Activity activity, int avgBo) {
        // 95 itself counts as normal, and 1 to 94 gives the low advice.
        return activity.getString(avgBo <= 0 ? R.string.blood_oxygen_advice_none : avgBo >= 95 ? R.string.blood_oxygen_advice_normal : R.string.blood_oxygen_advice_low);
    }

    //当天睡眠总分钟数, 睡眠页显示时写入 (首页睡眠评分读取)
    public static int allSleepTime;


    //压力状态 (由HRV得出, HRV 越低压力越大): 60 以上 放松, 40-59 正常, 20-39 中等, 20 以下 偏高
    public static String getPressureStateStr(int value) {
        // Checks run from the top, so 40 is normal, 39 is medium, and 19 or any negative is high.
        return WordUtil.getString(value >= 60 ? R.string.pressure_relaxed : value >= 40 ? R.string.pressure_normal : value >= 20 ? R.string.pressure_medium : R.string.pressure_high);
    }

    //文字超过 lines 行时截断, 末尾接上颜色为 colorRes 的 suffix; 点击展开全文
    public static void toggleEllipsize(Context context, TextView textView, int lines, String text, String suffix, int colorRes) {
        textView.setText(text);
        // Runs after layout via post, because the line count and line ends are unknown until the
        // TextView is measured.
        textView.post(() -> {
            if (textView.getLayout() == null || textView.getLineCount() <= lines)
                return;
            int end = textView.getLayout().getLineEnd(lines - 1);
            // Math.max keeps the cut at 0 or more when the suffix is longer than the visible text.
            int cut = Math.max(0, end - suffix.length() - 1);
            SpannableStringBuilder builder = new SpannableStringBuilder(text.substring(0, cut)).append("…").append(suffix);
            // The colour span covers only the last suffix.length() characters, that is, the
            // suffix.
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), builder.length() - suffix.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            // One tap restores the full text and removes the listener, so the view does not
            // collapse again.
            textView.setOnClickListener(v -> {
                textView.setText(text);
                textView.setOnClickListener(null);
            });
        });
    }

    //心理状态: 情绪 1 积极, 2 平静, 3 消极; 其他值没有图标和名称
    public static int getStatusResource(int emotion) {
        // Returns 0, not a drawable, for emotions other than 1 to 3, so callers must check before
        // setting an image.
        return emotion == 1 ? R.drawable.ic_emotion_positive : emotion == 2 ? R.drawable.ic_emotion_calm : emotion == 3 ? R.drawable.ic_emotion_negative : 0;
    }

    public static String getNameByEmotions(int emotion) {
        String[] names = MyApplication.getInstance().getResources().getStringArray(R.array.mental_emotions);
        // emotion is 1-based against the string array, and out-of-range values give an empty
        // string.
        return emotion >= 1 && emotion <= names.length ? names[emotion - 1] : "";
    }

    //心情 1-3, 各情绪下名称不同
    public static String getNameByMood(Context context, int emotion, int mood) {
        // 0 marks an unknown emotion, which returns an empty name before any array lookup.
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
