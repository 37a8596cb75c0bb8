/*
 * Stand-in for the player library's IJK engine factory (player-ijk, published under an obfuscated
 * name, not in the registry). It hands on to the project's ExoMediaPlayer, so the app's engine switch
 * changes factory and label and plays on.
 */
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class b extends PlayerFactory<ExoMediaPlayer> {
    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
