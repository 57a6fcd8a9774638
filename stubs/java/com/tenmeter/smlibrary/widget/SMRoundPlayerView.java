// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
package com.tenmeter.smlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/** Shows a player's video on a TextureView. */
public class SMRoundPlayerView extends FrameLayout {
    private final TextureView textureView;
    private Player player;

    public SMRoundPlayerView(Context context) {
        this(context, null);
    }

    public SMRoundPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        if (this.player == player)
            return;
        if (this.player != null)
            this.player.clearVideoTextureView(textureView);
        this.player = player;
        if (player != null)
            player.setVideoTextureView(textureView);
    }
}
