// Stand-in for the watch SDK (ce.com.cenewbluesdk, not available): log to logcat and append the line to a file in the app's files dir.
package ce.com.cenewbluesdk.uitl;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;

public class Lg {
    public static void e_file(Context context, String tag, String msg, String fileName, boolean append) {
        Log.e(tag, "" + msg);
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), fileName), append)) {
            writer.write(System.currentTimeMillis() + " " + tag + " " + msg + "\n");
        } catch (Exception e) {
            Log.e(tag, "e_file", e);
        }
    }
}
