/*
 * Bound Android service that streams a growing play list through one MediaPlayer and reports play,
 * pause, progress and sleep-timer events to registered listeners. A client binds and calls
 * addPlayList, which resets the player and prepares the track asynchronously. The prepared
 * callback then starts playback, and a main-looper Handler posts progress every 500 ms while
 * playing. The prepared flag gates every binder call that needs a ready player, and completion in
 * list-loop mode chains into the next play.
 */
package com.cw.nxwear.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.cw.nxwear.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 助眠音乐播放服务
 * 播放列表中的音乐 (MusicBean.fileUrl 流媒体), 播放时每 500ms 回调进度, 另有定时关闭
 */
public class MusicService extends Service {
    //播放列表循环 (播放界面设置的模式); 其它模式播完一首即停
    public static final int PLAY_MODE_LIST_LOOP = 4313;
    /**
     * Progress tick period in ms; a 3-minute track gets about 360 callbacks.
     */
    private static final long PROGRESS_INTERVAL = 500;

    /**
     * One player serves the whole service life: play() resets and reuses it, and only onDestroy
     * releases it.
     */
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final MusicServiceBinder binder = new MusicServiceBinder();
    private final List<OnStateChangeListenr> listeners = new ArrayList<>();
    private final List<MusicBean> playList = new ArrayList<>();
    /**
     * Main-looper Handler, so progress callbacks reach listeners on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no track has been played yet, and getCurrentMusic returns null in that state.
     */
    private int currentIndex = -1;
    /**
     * Defaults to 0, so until setPlayMode is called the player stops after each track.
     */
    private int playMode;
    //已准备好, 可以 start/pause/seekTo
    private boolean prepared;
    /**
     * Sleep timer; null when none is running.
     */
    private CountDownTimer timer;

    /**
     * Re-posts itself only while prepared and playing, so a pause or a new load ends the loop on
     * its next run.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (prepared && mediaPlayer.isPlaying()) {
                // Iterating over a copy lets a listener unregister itself inside its callback
                // without a ConcurrentModificationException.
                for (OnStateChangeListenr l : new ArrayList<>(listeners))
                    l.onPlayProgressChange(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Preparation is asynchronous, so playback starts here rather than in play(), and this is
        // the only place prepared becomes true.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Pause is reported first; then, in list-loop mode, the index wraps, so index 2 of 3
            // tracks goes to (2+1)%3 = 0.
            notifyPause();
            if (playMode == PLAY_MODE_LIST_LOOP && !playList.isEmpty())
                play((currentIndex + 1) % playList.size());
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            prepared = false;
            notifyPause();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending progress posts so none of them run against the released player.
        handler.removeCallbacksAndMessages(null);
        if (timer != null)
            timer.cancel();
        mediaPlayer.release();
    }

    private void play(int index) {
        // prepared drops to false before reset, so seekTo and playOrPause do nothing until the new
        // source is ready.
        currentIndex = index;
        prepared = false;
        handler.removeCallbacks(progressRunnable);
        try {
            // reset returns the player to idle, which setDataSource requires even when a track is
            // playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playList.get(index).getFileUrl());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            notifyPause();
        }
    }

    private void start() {
        mediaPlayer.start();
        // onPlay is sent on every start, including a resume after pause, not only for a new track.
        for (OnStateChangeListenr l : new ArrayList<>(listeners))
            l.onPlay(playList.get(currentIndex));
        // Removing before posting keeps a resume from running two progress loops at once.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void pause() {
        mediaPlayer.pause();
        handler.removeCallbacks(progressRunnable);
        notifyPause();
    }

    private void notifyPause() {
        for (OnStateChangeListenr l : new ArrayList<>(listeners))
            l.onPause();
    }

    public class MusicServiceBinder extends Binder {
        public boolean isPlaying() {
            // prepared is checked first because the player may be mid-prepare, or in error after a
            // failed source.
            return prepared && mediaPlayer.isPlaying();
        }

        public void playOrPause() {
            if (!prepared)
                return;
            if (mediaPlayer.isPlaying()) {
                pause();
            } else {
                start();
            }
        }

        //加入播放列表 (按 fileUrl 去重) 并播放它
        public void addPlayList(MusicBean music) {
            // Matching by fileUrl means a track added twice replays its first entry instead of
            // growing the list.
            for (int i = 0; i < playList.size(); i++) {
                if (playList.get(i).getFileUrl().equals(music.getFileUrl())) {
                    play(i);
                    return;
                }
            }
            playList.add(music);
            // New tracks go to the end, so the indices of earlier tracks never shift.
            play(playList.size() - 1);
        }

        public MusicBean getCurrentMusic() {
            return currentIndex < 0 ? null : playList.get(currentIndex);
        }

        public void playPre() {
            // Adding size before the modulo keeps the index non-negative: from 0 in a list of 4,
            // (0-1+4)%4 = 3.
            if (!playList.isEmpty())
                play((currentIndex - 1 + playList.size()) % playList.size());
        }

        public void playNext() {
            if (!playList.isEmpty())
                play((currentIndex + 1) % playList.size());
        }

        //毫秒
        public void seekTo(int progress) {
            // A seek made while loading is dropped, not queued.
            if (prepared)
                mediaPlayer.seekTo(progress);
        }

        public void setPlayMode(int mode) {
            playMode = mode;
        }

        public void registerOnStateChangeListener(OnStateChangeListenr listener) {
            // The contains check keeps each listener registered once, so it is not called twice
            // per event.
            if (!listeners.contains(listener))
                listeners.add(listener);
        }

        public void unregisterOnStateChangeListener(OnStateChangeListenr listener) {
            listeners.remove(listener);
        }

        /**
         * 定时关闭: minutes 分钟后暂停播放, 每秒回调剩余毫秒; 0 为不定时
         */
        public void startTimer(int minutes) {
            // Any running timer is cancelled first, so calling again restarts the countdown, and 0
            // or less just turns it off.
            closeTimer();
            if (minutes <= 0)
                return;
            // The 1000L makes the product a long; 30 minutes gives 1,800,000 ms, with a tick every
            // 1,000 ms.
            timer = new CountDownTimer(minutes * 60 * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    for (OnStateChangeListenr l : new ArrayList<>(listeners))
                        l.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    // timer is cleared first, so a later closeTimer has nothing to cancel.
                    timer = null;
                    // Guarded by isPlaying, so pause() and its onPause event fire only when
                    // something is playing.
                    if (isPlaying())
                        pause();
                    for (OnStateChangeListenr l : new ArrayList<>(listeners))
                        l.onFinish();
                }
            };
            timer.start();
        }

        public void closeTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    /**
     * 播放状态监听: 进度与剩余时间为毫秒, onFinish 为定时结束
     */
    public interface OnStateChangeListenr {
        void onPlay(MusicBean music);

        void onPause();

        /**
         * progress and duration come from getCurrentPosition and getDuration.
         */
        void onPlayProgressChange(long progress, long duration);

        void onTick(long ms);

        void onFinish();
    }
}
