/*
 * Singleton list of live activities that callers keep current through addActivity and
 * removeActivity. The two finish methods close activities by exact class: either that class alone
 * or every other class.
 */
package com.nortaro.commonlib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内打开的Activity栈
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    /**
     * Plain ArrayList with no locking; an activity added twice appears twice, and remove drops one
     * entry.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    public static ActivityManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    //结束指定类名的Activity
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy, so removeActivity calls made while activities finish cannot
        // disturb this loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Matches the exact class only, so a subclass of cls is not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    //结束除指定类名以外的所有Activity
    public void finishActivityNoByCls(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
