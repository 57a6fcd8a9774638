/*
 * Opens three activities that need no server or watch: the about page's version and title, the
 * guide video page's player with its pause and back behaviour, and the automatic-detection switch
 * writing its setting to preferences.
 */
package com.cw.nxwear.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cw.nxwear.R;
import com.cw.nxwear.mvp.view.activity.NAboutActivity;
import com.cw.nxwear.mvp.view.activity.NAutomaticHeartO2Activity;
import com.cw.nxwear.mvp.view.activity.NExoplayerActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifeScreensTest {

    @Test
    public void aboutShowsVersion() {
        NAboutActivity activity = Robolectric.buildActivity(NAboutActivity.class).setup().get();
        assertEquals("Version 1.1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("About", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void guideVideoPreparesPlayerAndBackCloses() {
        ActivityController<NExoplayerActivity> controller = Robolectric.buildActivity(NExoplayerActivity.class).setup();
        NExoplayerActivity activity = controller.get();
        PlayerView playerView = activity.findViewById(R.id.videoView);
        // The player is already attached to the view once setup returns.
        assertNotNull(playerView.getPlayer());
        assertEquals("http://video.example/customized/demo/intro.mp4",
                playerView.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        // Pausing the activity clears playWhenReady, so playback does not continue in the
        // background.
        controller.pause();
        assertTrue(!playerView.getPlayer().getPlayWhenReady());
        activity.findViewById(R.id.tv_back).performClick();
        assertTrue(activity.isFinishing());
        // Destroying runs the activity's teardown within this test.
        controller.destroy();
    }

    @Test
    public void autoO2SwitchStoresPreference() {
        NAutomaticHeartO2Activity activity = Robolectric.buildActivity(NAutomaticHeartO2Activity.class).setup().get();
        // One click from the initial state must store true; with false as the default, a missing
        // key also fails.
        activity.findViewById(R.id.sw_setting).performClick();
        assertTrue(SPUtils.getBoolean("AUTOMATIC_DETECTION_KEY", false));
    }
}
