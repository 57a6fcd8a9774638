package com.cw.nxwear.services;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * 助眠音乐播放服务
 */
public class MusicService extends Service {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final MusicServiceBinder binder = new MusicServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    public class MusicServiceBinder extends Binder {
        public boolean isPlaying() {
            return mediaPlayer.isPlaying();
        }

        public void playOrPause() {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                mediaPlayer.start();
            }
        }
    }
}
