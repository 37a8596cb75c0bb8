/*
 * Extends BaseVideoView for the app's engines. It exposes the protected factory and URL, lets a
 * caller set the start position, and adds two play states that go to the same state-change
 * listeners the base class keeps. A speed change goes to the base class first and is then
 * announced. When every retry has failed, keep-screen-on is turned off and the view moves to state
 * -2.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The video view the app uses (the project's fork of the player library's class). Besides the
 * library's view it shows its factory and address, takes a start position in milliseconds as a long,
 * reports a speed change as play state 100 and the end of an engine's retries as state -2.
 */
public class VideoView extends BaseVideoView<AbstractPlayer> {

    /** Play state sent after a speed change; the state itself stays as it was. */
    public static final int STATE_SPEED_CHANGED = 100;
    /** Play state after the engine failed every retry: the caller is to try another engine. */
    public static final int STATE_ERROR_EXO = -2;

    public VideoView(@NonNull Context context) {
        super(context);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayerFactory getmPlayerFactory() {
        return mPlayerFactory;
    }

    public String getmUrl() {
        return mUrl;
    }

    /** Position in milliseconds to seek to once the next address is prepared. */
    public void skipPositionWhenPlay(long position) {
        // Only stores the value in the base class's field; no seek happens here.
        mCurrentPosition = position;
    }

    @Override
    public void setSpeed(float speed) {
        super.setSpeed(speed);
        if (mOnStateChangeListeners != null) {
            // Iterates over a copy, so a listener that adds or removes listeners inside its
            // callback cannot disturb the loop; null entries are skipped.
            for (OnStateChangeListener l : new java.util.ArrayList<>(mOnStateChangeListeners)) {
                if (l != null) l.onPlayStateChanged(STATE_SPEED_CHANGED);
            }
        }
    }

    @Override
    public void onAllRetriesFailed() {
        // Playback has stopped for good, so the screen may sleep again before listeners hear the
        // new state.
        mPlayerContainer.setKeepScreenOn(false);
        setPlayState(STATE_ERROR_EXO);
    }
}
