/*
 * Stand-in for ExoPlayer's RTSP module (exoplayer-rtsp), not served here. Plain stand-in: the media
 * source it makes reads the address through a source that fails to open, so the player reports a
 * playback error for rtsp addresses.
 */
package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class RtspMediaSource {

    public static final class Factory {
        public MediaSource createMediaSource(MediaItem mediaItem) {
            // Always plays through a failing source, while the real module streams RTSP.
            return new ProgressiveMediaSource.Factory(new RtmpDataSource.Factory()).createMediaSource(mediaItem);
        }
    }
}
