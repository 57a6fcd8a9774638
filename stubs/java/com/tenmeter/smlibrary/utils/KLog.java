// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.utils;

import android.util.Log;

public final class KLog {
    private KLog() {
    }

    public static void a(String msg) {
        Log.d("KLog", msg);
    }
}
