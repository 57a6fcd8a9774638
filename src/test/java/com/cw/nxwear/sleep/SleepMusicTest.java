/*
 * Drives the sleep tab of NMainActivity and the music player with Robolectric. The main screen
 * binds MusicService and hands its binder to MyApplication, which serves as the shared handle on
 * playback. One test fetches the music list from a LocalServer, opens a track in
 * NMusicPlayerActivity, toggles play, collects the track and lets a one-minute timer stop it. The
 * other plays a fixed URL and checks that the coach entry stops playback and that destroying the
 * main screen unbinds the service. ShadowMediaPlayer media info is registered for a URL before its
 * playback starts.
 */
package com.cw.nxwear.sleep;

import static com.cw.nxwear.sleep.SleepTabTest.click;
import static com.cw.nxwear.sleep.SleepTabTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.MusicBean;
import com.cw.nxwear.mvp.view.activity.NMainActivity;
import com.cw.nxwear.mvp.view.activity.NMusicPlayerActivity;
import com.cw.nxwear.services.MusicService;
import com.google.android.material.tabs.TabLayout;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.network.LocalServer;
import com.cw.nxwear.network.http.RetrofitFactory;
import com.cw.nxwear.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SleepMusicTest {
    /**
     * Used by the coach test, which starts no server; only the shadow player is given this URL.
     */
    static final String TRACK = "http://127.0.0.1:18089/files/rain.mp3";
    private LocalServer server;

    // 主界面绑定 MusicService (robolectric.bindRealServices), 连上后把 binder 交给 MyApplication; 再切到睡眠页
    private static ActivityController<NMainActivity> openSleepTab() throws Exception {
        // setup() brings the activity to the resumed state; selecting tab index 1 opens the sleep
        // page.
        ActivityController<NMainActivity> controller = Robolectric.buildActivity(NMainActivity.class).setup();
        NMainActivity main = controller.get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Both conditions are needed: the binder appears once the service connects, and the coach
        // view only exists after the sleep page is inflated.
        waitFor(() -> MyApplication.getInstance().getServiceBinder() != null && main.findViewById(R.id.tv_sleeping_coach) != null);
        return controller;
    }

    @After
    public void tearDown() {
        // Only the first test creates a server, so the null check skips teardown for the other.
        if (server != null)
            server.stop();
    }

    @Test
    public void trackFromServerPlaysCollectsAndStopsOnTimer() throws Exception {
        // 替身服务器 (stubs/server): 曲目为它生成的小段 wav; 收藏要登录
        server = new LocalServer();
        server.start();
        UserInfo user = (UserInfo) LocalServer.call(RetrofitFactory.getInstence().API(HttpInterface.class).register("sleep@example.com", LocalServer.md5("password1"))).data;
        // Collecting needs a logged-in account, so the token is stored before the UI makes any
        // request.
        SPUtils.putString("token", user.getToken());
        NMainActivity host = openSleepTab().get();
        // The music categories load asynchronously; three tabs show that the list request has
        // answered.
        waitFor(() -> host.findViewById(R.id.tabLayout) != null && ((TabLayout) host.findViewById(R.id.tabLayout)).getTabCount() == 3);
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        assertEquals("Nature", tabs.getTabAt(0).getText().toString());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // The first category lists two tracks, and Rain is the first.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Rain", ((TextView) list.getChildAt(0).findViewById(R.id.tv_music_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NMusicPlayerActivity.class.getName(), intent.getComponent().getClassName());

        String url = ((MusicBean) intent.getSerializableExtra("CURRENT_MUSIC")).getFileUrl();
        // Downloads the start of the file the server serves; a WAV file begins with the ASCII
        // bytes RIFF.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertEquals("RIFF", new String(in.readNBytes(4), StandardCharsets.US_ASCII));
        }
        // Registers a 180000 ms (3 minute) track with zero preparation delay, so the shadow player
        // prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(180000, 0));
        MusicService.MusicServiceBinder binder = MyApplication.getInstance().getServiceBinder();
        org.robolectric.android.controller.ActivityController<NMusicPlayerActivity> player = Robolectric.buildActivity(NMusicPlayerActivity.class, intent).setup();
        // The player screen starts playback through the binder by itself; the wait covers the
        // asynchronous prepare.
        waitFor(binder::isPlaying);
        assertEquals(url, binder.getCurrentMusic().getFileUrl());
        assertEquals("Rain", ((TextView) player.get().findViewById(R.id.tv_music_name)).getText().toString());

        // Two clicks on the same button pause and then resume playback.
        click(player.get().findViewById(R.id.play_or_pause));
        assertFalse(binder.isPlaying());
        click(player.get().findViewById(R.id.play_or_pause));
        assertTrue(binder.isPlaying());
        click(player.get().findViewById(R.id.iv_collect));
        // Advances the main looper 20 ms at a time for 50 rounds, sleeping 10 ms of real time in
        // each round, so the collect request on a background thread can answer and its callback
        // can run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // Querying the server directly for music id 1 returns 1, which shows the collect click
        // reached the server.
        assertEquals(1, LocalServer.call(RetrofitFactory.getInstence().API(HttpInterface.class).getWhetherCollectionMusic(1)).data);

        // 定时 1 分钟: 结束时停止播放, 且不会因播放界面的回调而恢复
        binder.startTimer(1);
        // Advancing 61 s of looper time passes the 60 s timer without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(binder.isPlaying());

        // After the timer, a toggle followed by pausing, stopping and destroying the player screen
        // must still leave playback off.
        binder.playOrPause();
        player.pause().stop().destroy();
        assertFalse(binder.isPlaying());
    }

    @Test
    public void coachTabStopsTheMusic() throws Exception {
        // The same track is registered here because this test starts playback without a server.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TRACK), new ShadowMediaPlayer.MediaInfo(180000, 0));
        ActivityController<NMainActivity> main = openSleepTab();
        NMainActivity host = main.get();
        MusicService.MusicServiceBinder binder = MyApplication.getInstance().getServiceBinder();
        MusicBean bean = new MusicBean();
        bean.setFileUrl(TRACK);
        // Adding the track to the play list starts playback, and the wait confirms it before the
        // coach click.
        binder.addPlayList(bean);
        waitFor(binder::isPlaying);
        click(host.findViewById(R.id.tv_sleeping_coach));
        assertFalse(binder.isPlaying());

        // 主界面销毁时解绑 MusicService, 不留下连接
        main.pause().stop().destroy();
        // After destroy, the application has no bound service connections left.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }
}
