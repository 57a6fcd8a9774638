// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the SDK's date/time helpers the app calls.
package ce.com.cenewbluesdk.uitl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    // 睡眠日从前一天 20:00 开始
    private static final long SLEEP_DAY_OFFSET = 4 * 60 * 60 * 1000L;

    // 当天 0 点 (ms)
    public static long getNowLongDayStart() {
        return long2longDayStart(System.currentTimeMillis());
    }

    // ms 所在那天的 0 点 (ms)
    public static long long2longDayStart(long ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // 今天的睡眠日起点 (ms): 昨天 20:00
    public static long getNowLongDaySleepTimeStart() {
        return getNowLongDaySleepTimeStart(System.currentTimeMillis());
    }

    // ms 所在那天的睡眠日起点 (ms): 前一天 20:00
    public static long getNowLongDaySleepTimeStart(long ms) {
        return long2longDayStart(ms) - SLEEP_DAY_OFFSET;
    }

    // 分钟 -> {时, 分}
    public static int[] getHourAndMin(int minutes) {
        return new int[]{minutes / 60, minutes % 60};
    }

    // 分钟 -> {时, 分}
    public static int[] m2hm(int minutes) {
        return getHourAndMin(minutes);
    }

    public static String long2String(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    // {年, 月(1-12), 日}
    public static int[] c2ymd(Calendar calendar) {
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    // 年, 月(1-12), 日 -> 那天 0 点
    public static Date ymd2Date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    // later 是否已在 earlier 的下一天或更后
    public static boolean isNextDay(Calendar earlier, Calendar later) {
        return long2longDayStart(later.getTimeInMillis()) > long2longDayStart(earlier.getTimeInMillis());
    }

    // ms -> mm:ss (满一小时为 h:mm:ss)
    public static String formatTime(long ms) {
        long seconds = ms / 1000;
        if (seconds >= 3600)
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
