package com.cw.nxwear.life;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife lets one click through per frame: a static flag that a runnable on the main looper sets again.
 * A test that ends before that runnable runs leaves the flag shut for the tests after it.
 */
final class ClickGuard {
    static void reopen() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
