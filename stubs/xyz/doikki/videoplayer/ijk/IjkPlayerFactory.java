/*
 * Stand-in for the player library's IJK engine factory (IjkPlayerFactory of player-ijk,
 * not in the registry). It hands on to the project's ExoMediaPlayer, so the app's engine switch
 * changes factory and label and plays on.
 */
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * Gives an ExoMediaPlayer, where the library's factory gives an IjkPlayer.
 */
public class IjkPlayerFactory extends PlayerFactory<ExoMediaPlayer> {
    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
