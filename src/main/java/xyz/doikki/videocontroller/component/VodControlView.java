/*
 * Shows the on-demand control bar over the video and turns its buttons and seek bar into calls on
 * the ControlWrapper or on the app's OnNextListener. The player drives it: onPlayStateChanged
 * shows it only once playing and starts the progress timer. setProgress then moves both progress
 * bars, prints the times and may jump to the next episode near the end. Dragging the seek bar
 * stops those updates until release, when the new position is sought. The skip times are static,
 * so every instance reads the same values, and they are also saved through PrefsUtil.
 */
package xyz.doikki.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videocontroller.DialogUtil.VideoDialogs;
import xyz.doikki.videocontroller.Interface.OnNextListener;
import xyz.doikki.videocontroller.Interface.OnSettingsChangedListener;
import xyz.doikki.videocontroller.Interface.OnSkipListener;
import xyz.doikki.videocontroller.PrefsUtil;
import xyz.doikki.videocontroller.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The on-demand control bar (the project's fork of the player library's class): play, progress and
 * full screen, plus the app's controls: next episode, episode list, sources, cast, speed, aspect
 * ratio, skip intro/outro, danmaku settings, danmaku on/off and send danmaku.
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /** Seconds of intro to skip (the start position of each episode). */
    public static int skipStartSeconds;
    /** Seconds of outro to skip: this close to the end the next episode starts. */
    public static int skipEndSeconds;

    protected ControlWrapper mControlWrapper;
    private final TextView mTotalTime, mCurrTime, mTitle, mSendDanmaku;
    private final ImageView mFullScreen, mPlayButton, mDanmakuButton;
    private final LinearLayout mBottomContainer, mTopContainer;
    private final SeekBar mVideoProgress;
    private final ProgressBar mBottomProgress;
    /**
     * True while the user drags the seek bar; setProgress then leaves the bar and the times to the
     * drag.
     */
    private boolean mIsDragging;
    /**
     * Set when the outro skip has fired, and cleared on STATE_PREPARING or STATE_START_ABORT so
     * the next episode can skip again.
     */
    private boolean mOutroSkipped;
    private OnNextListener mNextListener;

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden until the player reports STATE_PLAYING.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_vod_control_view, this, true);
        mFullScreen = findViewById(R.id.fullscreen);
        mBottomContainer = findViewById(R.id.bottom_container);
        mTopContainer = findViewById(R.id.top_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mBottomProgress = findViewById(R.id.bottom_progress);
        mTitle = findViewById(R.id.title);
        mDanmakuButton = findViewById(R.id.dm);
        mSendDanmaku = findViewById(R.id.send_dm);
        mVideoProgress.setOnSeekBarChangeListener(this);
        int[] clickable = {R.id.fullscreen, R.id.iv_play, R.id.next, R.id.xj, R.id.bfy, R.id.screens,
                R.id.speed, R.id.ratio, R.id.skip, R.id.dm_set, R.id.dm, R.id.send_dm};
        // Every id in the list must exist in layout_vod_control_view, or findViewById returns null
        // and the call throws.
        for (int id : clickable) findViewById(id).setOnClickListener(this);
    }

    public void setNextListener(OnNextListener listener) {
        mNextListener = listener;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            mBottomContainer.setVisibility(VISIBLE);
            mTopContainer.setVisibility(VISIBLE);
            // When the full bar hides, the thin bottom progress bar takes its place, and the other
            // way round.
            mBottomProgress.setVisibility(GONE);
        } else {
            mBottomContainer.setVisibility(GONE);
            mTopContainer.setVisibility(GONE);
            mBottomProgress.setVisibility(VISIBLE);
        }
        if (anim != null) {
            mBottomContainer.startAnimation(anim);
            mTopContainer.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                // Both bars are zeroed so that a new video starts from an empty bar.
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                break;
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
                mOutroSkipped = false;
                setVisibility(GONE);
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                mPlayButton.setSelected(true);
                setVisibility(VISIBLE);
                // Starts the wrapper's periodic progress updates, which arrive in setProgress.
                mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                mPlayButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // Buffering can happen while paused, so the button follows the actual playing
                // state.
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        if (playerState == VideoView.PLAYER_NORMAL) {
            mFullScreen.setSelected(false);
        } else if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            mFullScreen.setSelected(true);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        if (mIsDragging) return;
        if (duration > 0) {
            mVideoProgress.setEnabled(true);
            // Position is scaled to the bar's max in doubles: with a max of 1000, 30000 ms into a
            // 120000 ms video gives 250.
            int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
            mVideoProgress.setProgress(pos);
            mBottomProgress.setProgress(pos);
            // The outro is skipped once per episode, by going on to the next one.
            if (skipEndSeconds > 0 && !mOutroSkipped && duration - position <= skipEndSeconds * 1000 && mNextListener != null) {
                mOutroSkipped = true;
                mNextListener.onNext();
            }
        } else {
            // A duration of 0 or less disables the bar, while the buffering and the times below
            // still update.
            mVideoProgress.setEnabled(false);
        }
        int percent = mControlWrapper.getBufferedPercentage();
        // Buffering of 95% or more fills the secondary bar to its max; below that it is the
        // percent times ten, so 40% gives 400.
        int secondary = percent >= 95 ? mVideoProgress.getMax() : percent * 10;
        mVideoProgress.setSecondaryProgress(secondary);
        mBottomProgress.setSecondaryProgress(secondary);
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and shows the thin progress line; unlocking shows the bar again,
        // both without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fullscreen) {
            mControlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (id == R.id.iv_play) {
            mControlWrapper.togglePlay();
        } else if (id == R.id.speed) {
            VideoDialogs.showSpeedDialog(getContext(), speed -> mControlWrapper.setSpeed(speed));
        } else if (id == R.id.ratio) {
            VideoDialogs.showAspectRatioDialog(getContext(), this::setRatio);
        } else if (id == R.id.skip) {
            VideoDialogs.showSkipDialog(getContext(), new OnSkipListener() {
                @Override
                public void onStart(int time) {
                    skipStartSeconds = time;
                    PrefsUtil.put(getContext(), PrefsUtil.KEY_SKIP_START, time);
                }

                @Override
                public void onEnd(int time) {
                    skipEndSeconds = time;
                    PrefsUtil.put(getContext(), PrefsUtil.KEY_SKIP_END, time);
                }
            });
        } else if (id == R.id.dm_set) {
            showDanmakuSettings();
        } else if (mNextListener == null) {
            return;
        } else if (id == R.id.next) {
            mNextListener.onNext();
        } else if (id == R.id.dm) {
            mNextListener.setNextInfo(mDanmakuButton, mSendDanmaku);
        } else if (id == R.id.send_dm) {
            mNextListener.onNextDismiss();
        } else {
            // Ids without their own branch (xj, bfy, screens) are passed to the app as the clicked
            // view.
            mNextListener.onNextViewClick(v);
        }
        // Any handled click restarts the timer that hides the controls.
        mControlWrapper.startFadeOut();
    }

    private void setRatio(int ratio) {
        // Dialog choices 1 to 4 pick 16:9, 4:3, center crop or fill; any other value returns to
        // the default scale.
        switch (ratio) {
            case 1: mControlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_16_9); break;
            case 2: mControlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_4_3); break;
            case 3: mControlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP); break;
            case 4: mControlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT); break;
            default: mControlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
        }
    }

    /** Text size, lines and speed ("ztsize", "qysize", "qyspeed" as tenths); the app reloads them. */
    private void showDanmakuSettings() {
        Context c = getContext();
        // The casts need the stored types to match these defaults: ints for the two sizes and a
        // float for speed.
        int size = (Integer) PrefsUtil.get(c, "ztsize", 17);
        int lines = (Integer) PrefsUtil.get(c, "qysize", 5);
        // Speed is stored as a float but shown as tenths: 0.5 becomes 5 in the dialog, and a
        // dialog value of 7 is saved as 0.7.
        int speed = Math.round((Float) PrefsUtil.get(c, "qyspeed", 0.5F) * 10);
        VideoDialogs.showDanmakuSettingsDialog(c, new OnSettingsChangedListener() {
            @Override
            public void onOpacityChanged(int progress) {
                PrefsUtil.put(c, "ztsize", progress);
                changed();
            }

            @Override
            public void onAreaChanged(int progress) {
                PrefsUtil.put(c, "qysize", progress);
                changed();
            }

            @Override
            public void onSpeedChanged(int progress) {
                PrefsUtil.put(c, "qyspeed", progress / 10f);
                changed();
            }

            private void changed() {
                // Each saved change is reported through onNextFinished; nothing is reported when
                // no listener is set.
                if (mNextListener != null) mNextListener.onNextFinished();
            }
        }, size, lines, speed);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        // Progress updates and the fade-out pause during the drag, so neither moves the thumb nor
        // hides the bar under the finger.
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // Multiplying in long avoids int overflow: 7200000 ms times 500 exceeds the int range, and
        // with a max of 1000 the result is 3600000 ms.
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mControlWrapper.seekTo((int) newPosition);
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the time text, and only as a preview; the seek happens on
        // release.
        if (!fromUser) return;
        long duration = mControlWrapper.getDuration();
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }
}
