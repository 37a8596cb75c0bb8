/*
 * Stand-in for a Media3-based player factory (obfuscated, not in any registry). It hands on to the
 * project's ExoMediaPlayer (ExoPlayer 2 does the work), so the app's engine switch changes factory and
 * label and plays on.
 */
package com.ylx.media3;

import android.content.Context;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class a extends PlayerFactory<ExoMediaPlayer> {
    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
