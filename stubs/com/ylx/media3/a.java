/*
 * Stand-in for a Media3-based player factory (obfuscated, not in any registry). Media3 is ExoPlayer's
 * successor, so this is the project's ExoPlayer factory under the Media3 name: it hands on to
 * ExoMediaPlayer (ExoPlayer 2 does the work), and the app's engine switch changes factory and label.
 */
package com.ylx.media3;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;

public class a extends ExoMediaPlayerFactory {
}
