/*
 * Plays one remote MP4 video full-screen in the binding's player view. onCreate sets the window
 * flags, lets the base class set up, then builds the player, so the binding from inflateRootView
 * must exist before initExoPlayer reads binding.videoView. The SimpleExoPlayer in player is shared
 * by the lifecycle methods: onPause pauses it and onDestroy releases it. A click on tv_back, wired
 * by the companion binder, finishes the activity.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cw.nxwear.R;
import com.cw.nxwear.databinding.ActivityExoplayerBinding;
import com.cw.nxwear.mvp.presenter.ExoplayerPresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IExoplayerView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class NExoplayerActivity extends MultipleActivity implements IExoplayerView {

    private ActivityExoplayerBinding binding;
    private SimpleExoPlayer player;

    /**
     * Builds the player, feeds it the video through a progressive source whose data source sends a
     * user agent built from the context, starts playback as soon as it is ready, and attaches it
     * to the view.
     */
    private void initExoPlayer() {
        Uri mp4VideoUri = Uri.parse("http://video.example/customized/demo/intro.mp4");

        player = new SimpleExoPlayer.Builder(context).build();

        DefaultDataSourceFactory manifestDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "Application"));
        // MediaSource代表要播放的媒体。
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(manifestDataSourceFactory).createMediaSource(MediaItem.fromUri(mp4VideoUri));


        // A loop count of 1 makes the looping wrapper play the clip exactly once, so the player
        // still reaches STATE_ENDED.
        LoopingMediaSource loopingSource = new LoopingMediaSource(mediaSource, 1);
        player.prepare(loopingSource);
        player.setPlayWhenReady(true);  //要在准备满后立即开始播放媒体，请们setPlayWhenReady设置为true

        //添加一个监听
        player.addListener(new Player.Listener() {
            // The listener only logs buffering, ready and ended; STATE_IDLE and any other state do
            // nothing.
            @Override
            public void onPlaybackStateChanged(int state) {
                switch (state) {
                    case Player.STATE_BUFFERING: {
                        Log.d("PLAY_STATE", "缓冲中...");
                        break;
                    }
                    case Player.STATE_ENDED: {//播放完就调用
                        Log.d("PLAY_STATE", "播放结束...");
                        break;
                    }
                    case Player.STATE_READY: {
                        Log.d("PLAY_STATE", "加载就绪，可以播放");
                        break;
                    }
                    case Player.STATE_IDLE: {
                        break;
                    }
                }
            }
        });

        binding.videoView.setPlayer(player);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //无title  正常播放
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features have to be requested before any content is added, which is why this runs
        // ahead of super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        initExoPlayer();
    }

    @Override
    public BasePresenter createPresenter() {
        return new ExoplayerPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getContentRoot() {
        return null;
    }

    @Override
    public View inflateRootView() {
        binding = ActivityExoplayerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    /**
     * Only tv_back is handled; any other view id is ignored.
     */
    @OnClick({R.id.tv_back})
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Releasing before super frees the decoder and network resources while the activity is
        // still valid; player is never reset afterwards.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops when the activity leaves the foreground, and the player instance is kept
        // until onDestroy.
        player.pause();
    }

}
