// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class SMPlayerManagerFactory {
    private static final Map<String, SMPlayerManager> MANAGERS = new HashMap<>();

    private SMPlayerManagerFactory() {
    }

    /** The player manager of one key, made on first use. */
    public static synchronized SMPlayerManager factory(Context context, String key) {
        SMPlayerManager manager = MANAGERS.get(key);
        if (manager == null) {
            manager = new SMPlayerManager(context);
            MANAGERS.put(key, manager);
        }
        return manager;
    }
}
