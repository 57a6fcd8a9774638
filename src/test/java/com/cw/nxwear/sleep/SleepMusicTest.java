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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cw.nxwear.MyApplication;
import com.cw.nxwear.R;
import com.cw.nxwear.bean.MusicBean;
import com.cw.nxwear.mvp.view.activity.NMusicPlayerActivity;
import com.cw.nxwear.mvp.view.fragment.SleepManagerFragment;
import com.cw.nxwear.services.MusicService;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SleepMusicTest {
    static final String TRACK = "http://127.0.0.1:18089/files/rain.mp3";
    private HttpServer server;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TRACK), new ShadowMediaPlayer.MediaInfo(180000, 0));
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        MyApplication.getInstance().setServiceBinder((MusicService.MusicServiceBinder) service.onBind(null));
    }

    @After
    public void tearDown() {
        if (server != null)
            server.stop(0);
    }

    @Test
    public void trackFromServerPlaysCollectsAndStopsOnTimer() throws Exception {
        // 本地替身服务器的音乐接口 (端口即 base_url)
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18089), 0);
            } catch (java.net.BindException e) {
                if (i > 100) throw e;
                Thread.sleep(200);
            }
        }
        server.createContext("/music/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            calls.add(path);
            String data = path.endsWith("getMusicTagTypeList") ? "[{\"tagTypeName\":\"Rain\",\"tagTypeId\":1}]"
                    : path.endsWith("getMusicList") ? "[{\"musicId\":7,\"musicName\":\"Rain drops\",\"fileUrl\":\"" + TRACK + "\",\"price\":0,\"state\":0}]"
                    : path.endsWith("getWhetherCollectionMusic") ? "0" : "null";
            byte[] body = ("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SleepManagerFragment()).commitNow();
        waitFor(() -> host.findViewById(R.id.tabLayout) != null && ((TabLayout) host.findViewById(R.id.tabLayout)).getTabCount() == 1);
        TabLayout tabs = host.findViewById(R.id.tabLayout);
        assertEquals("Rain", tabs.getTabAt(0).getText().toString());
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Rain drops", ((TextView) list.getChildAt(0).findViewById(R.id.tv_music_name)).getText().toString());
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(NMusicPlayerActivity.class.getName(), intent.getComponent().getClassName());

        MusicService.MusicServiceBinder binder = MyApplication.getInstance().getServiceBinder();
        org.robolectric.android.controller.ActivityController<NMusicPlayerActivity> player = Robolectric.buildActivity(NMusicPlayerActivity.class, intent).setup();
        waitFor(binder::isPlaying);
        assertEquals(TRACK, binder.getCurrentMusic().getFileUrl());
        assertEquals("Rain drops", ((TextView) player.get().findViewById(R.id.tv_music_name)).getText().toString());
        waitFor(() -> calls.contains("/music/getWhetherCollectionMusic"));

        click(player.get().findViewById(R.id.play_or_pause));
        assertFalse(binder.isPlaying());
        click(player.get().findViewById(R.id.play_or_pause));
        assertTrue(binder.isPlaying());
        click(player.get().findViewById(R.id.iv_collect));
        waitFor(() -> calls.contains("/music/musicCollection"));

        // 定时 1 分钟: 结束时停止播放, 且不会因播放界面的回调而恢复
        binder.startTimer(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(binder.isPlaying());
        assertEquals(TRACK, binder.getCurrentMusic().getFileUrl());

        binder.playOrPause();
        player.pause().stop().destroy();
        assertFalse(binder.isPlaying());
    }

    @Test
    public void coachTabStopsTheMusic() throws Exception {
        MusicService.MusicServiceBinder binder = MyApplication.getInstance().getServiceBinder();
        MusicBean bean = new MusicBean();
        bean.setFileUrl(TRACK);
        binder.addPlayList(bean);
        waitFor(binder::isPlaying);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SleepManagerFragment()).commitNow();
        click(host.findViewById(R.id.tv_sleeping_coach));
        assertFalse(binder.isPlaying());
    }
}
