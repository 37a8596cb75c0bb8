/*
 * Declares what a playback engine provides: data sources, surface or display, prepare, start,
 * pause, seek, speed and volume, release, and position and buffer queries. It also holds the
 * single PlayerEventListener through which the engine reports back. The listener's two extra
 * callbacks are default methods that fall back to the plain onError, so a listener that knows only
 * onError still hears every failure.
 */
package xyz.doikki.videoplayer.player;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

/**
 * The player every engine implements (the project's fork of the player library's class). Its
 * listener also hears an error with its cause and the end of an engine's own retries.
 */
public abstract class AbstractPlayer {

    public static final int MEDIA_INFO_RENDERING_START = 3;
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;
    public static final int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    /**
     * Null until setPlayerEventListener runs, and a second call replaces the first; it is
     * protected so an engine subclass can reach it.
     */
    protected PlayerEventListener mPlayerEventListener;

    public abstract void initPlayer();

    public abstract void setDataSource(String path, Map<String, String> headers);

    public abstract void setDataSource(AssetFileDescriptor fd);

    public abstract void start();

    public abstract void pause();

    public abstract void stop();

    public abstract void prepareAsync();

    public abstract void reset();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract int getBufferedPercentage();

    public abstract void setSurface(Surface surface);

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setVolume(float v1, float v2);

    public abstract void setLooping(boolean isLooping);

    public abstract void setOptions();

    public abstract void setSpeed(float speed);

    public abstract float getSpeed();

    public abstract long getTcpSpeed();

    public void setPlayerEventListener(PlayerEventListener playerEventListener) {
        this.mPlayerEventListener = playerEventListener;
    }

    public interface PlayerEventListener {

        void onError();

        void onCompletion();

        void onInfo(int what, int extra);

        void onPrepared();

        void onVideoSizeChanged(int width, int height);

        /** An error that can't be retried; it is an ordinary error unless the view says more. */
        default void onError(Throwable e) {
            // A listener that overrides only the no-argument onError still hears failures that
            // arrive with a cause.
            onError();
        }

        /** The engine tried every way it has to open the address and none played. */
        default void onAllRetriesFailed() {
            // Same fallback: unless a listener overrides this, running out of retries reads as an
            // ordinary error.
            onError();
        }
    }
}
