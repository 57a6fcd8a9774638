// Stand-in for the XXPermissions library (com.hjq.permissions), which no registry here serves:
// the members the app calls, on top of Android's own permission calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private String[] permissions = new String[0];

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /** Grants at once what is granted; otherwise asks Android and reports the missing ones as denied for now. */
    public void request(OnPermission callback) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!isHasPermission(activity, p))
                denied.add(p);
        }
        if (denied.isEmpty()) {
            callback.hasPermission(Arrays.asList(permissions), true);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 0);
            callback.noPermission(denied, false);
        }
    }
}
