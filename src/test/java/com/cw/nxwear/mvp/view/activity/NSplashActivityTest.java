/*
 * Checks where the splash screen routes depending on the ISLOGIN flag in preferences. routeOf
 * builds a launcher activity, runs its setup and returns the class name of the first activity it
 * starts; NWelcomeActivity is passed as a subclass of NSplashActivity and must route the same way.
 */
package com.cw.nxwear.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NSplashActivityTest {

    private String routeOf(Class<? extends NSplashActivity> launcher) {
        NSplashActivity activity = Robolectric.buildActivity(launcher).setup().get();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutUserGoesToLogin() {
        // With ISLOGIN never set, the route is the login screen.
        assertEquals(NLoginActivity.class.getName(), routeOf(NSplashActivity.class));
    }

    @Test
    public void loggedInUserGoesToMainAlsoFromWelcome() {
        SPUtils.putBoolean("ISLOGIN", true);
        assertEquals(NMainActivity.class.getName(), routeOf(NSplashActivity.class));
        assertEquals(NMainActivity.class.getName(), routeOf(NWelcomeActivity.class));
    }
}
