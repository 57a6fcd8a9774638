// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): the SDK's log helper, writes to android.util.Log.
package ce.com.cenewbluesdk.uitl;

import android.util.Log;

public class Logger {
    private static final String TAG = "CEBlue";

    public static void i(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, "" + msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, "" + msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
