/*
 * Drives a disc image and a needle image on a player screen. The disc turns once every 20 seconds,
 * linearly and without end; playAnimator lowers the needle to 0° in 300 ms and starts or resumes
 * the spin, and pauseAnimator raises it to −30° and pauses the disc where it is. set_Needle moves
 * the pivot to the needle's top-left corner and starts it raised; without it the needle turns
 * around its center.
 */
package com.cw.nxwear.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 播放界面的唱片旋转与唱针: 播放时唱片转、唱针放下, 暂停时停住、唱针抬起
 */
public class RotateAnimator {
    private static final float NEEDLE_UP = -30f;
    private final ImageView needle;
    private final ObjectAnimator discAnimator;

    public RotateAnimator(Activity activity, ImageView disc, ImageView needle) {
        this.needle = needle;
        discAnimator = ObjectAnimator.ofFloat(disc, "rotation", 0f, 360f);
        discAnimator.setDuration(20000);
        discAnimator.setRepeatCount(ValueAnimator.INFINITE);
        discAnimator.setInterpolator(new LinearInterpolator());
    }

    //唱针绕顶端转动, 初始抬起
    public void set_Needle() {
        needle.setPivotX(0);
        needle.setPivotY(0);
        needle.setRotation(NEEDLE_UP);
    }

    public void playAnimator() {
        needle.animate().rotation(0).setDuration(300).start();
        // A paused animator still counts as started, so after the first play each later call
        // resumes from the paused angle instead of restarting at 0°.
        if (!discAnimator.isStarted())
            discAnimator.start();
        else
            discAnimator.resume();
    }

    public void pauseAnimator() {
        needle.animate().rotation(NEEDLE_UP).setDuration(300).start();
        discAnimator.pause();
    }
}
