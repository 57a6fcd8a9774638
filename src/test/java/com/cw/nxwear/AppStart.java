/*
 * Starts the local server, resolves the app's launcher activity through the package manager the
 * way a home screen would, then builds each activity with Robolectric and follows whatever
 * activity it starts next, until one starts nothing. The last activity's decor view is walked for
 * visible, non-empty text, which is printed. The view is then drawn into an ARGB bitmap at its
 * laid-out size and written as a PNG under target, and only after that is the server stopped.
 */
package com.cw.nxwear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cw.nxwear.network.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * The app's start on Robolectric: launches the manifest's launcher activity as Android would, follows
 * the screens it routes to, prints the text the last one shows and writes its screenshot to
 * target/start.png, with the local server (stubs/server) running. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        LocalServer server = new LocalServer();
        server.start();
        // The package filter limits queryIntentActivities to this app's own launcher entries;
        // get(0) takes the first of them and throws if the manifest declares none.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        // An explicit class gives getComponent a value, which the loop reads to choose the
        // activity class to build.
        intent.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = null;
        // The loop ends when getNextStartedActivity returns null. For example, a screen that
        // routes straight to another gives two passes, and activity ends as the second one.
        while (intent != null) {
            System.out.println("start: " + intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs the tasks the activity posted to the main looper, so that a start it makes from
            // one of them is recorded before it is read.
            ShadowLooper.idleMainLooper();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        System.out.println("shown: " + activity.getClass().getSimpleName() + "\n" + text);
        // Uses the decor's laid-out size, which setup produced under the qualifiers in Config, so
        // the PNG matches that screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.stop();
    }

    /**
     * Depth-first walk that appends each shown TextView's text on its own indented line. isShown
     * is false when the view or any ancestor is hidden, so a hidden subtree is cut off at its
     * root.
     */
    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            text.append("  ").append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectText(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
