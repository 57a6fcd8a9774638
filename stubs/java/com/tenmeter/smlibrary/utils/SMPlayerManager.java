// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.utils;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.Map;

/** One ExoPlayer per video URL. */
public class SMPlayerManager {
    private final Context context;
    private final Map<String, ExoPlayer> players = new HashMap<>();

    SMPlayerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The URL's player, made and prepared on first use. */
    public ExoPlayer getPlayer(String url) {
        ExoPlayer player = players.get(url);
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
            player.setMediaItem(MediaItem.fromUri(url == null ? "" : url));
            player.prepare();
            players.put(url, player);
        }
        return player;
    }

    public ExoPlayer getPlayer(String url, boolean playWhenReady) {
        ExoPlayer player = getPlayer(url);
        player.setPlayWhenReady(playWhenReady);
        return player;
    }

    public void release(String url) {
        ExoPlayer player = players.get(url);
        if (player != null)
            player.release();
    }

    public void removePlay(String url) {
        players.remove(url);
    }

    public void pauseAll() {
        for (ExoPlayer player : players.values())
            player.pause();
    }
}
