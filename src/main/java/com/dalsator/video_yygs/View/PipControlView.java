/*
 * Inflates the floating player's controls and routes their clicks to the ControlWrapper that the
 * controller attaches. Play-state callbacks keep the loading spinner and the play button's
 * selected state in line with the player. attach must happen before any click, since onClick uses
 * the wrapper directly.
 */
package com.dalsator.video_yygs.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsator.video_yygs.R;

import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Controls of the floating-window player (FloatController): play/pause, loading, close, and skip of
 * the intro.
 */
public class PipControlView extends FrameLayout implements IControlComponent, View.OnClickListener {
    private ControlWrapper mControlWrapper;
    private final ImageView mPlay;
    private final ProgressBar mLoading;

    public PipControlView(@NonNull Context context) {
        this(context, null);
    }

    public PipControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_float_controller, this, true);
        mPlay = findViewById(R.id.start_play);
        mLoading = findViewById(R.id.loading);
        mPlay.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.start_play) {
            // togglePlay lets the wrapper choose between play and pause from its current state.
            mControlWrapper.togglePlay();
        } else if (v.getId() == R.id.btn_skip) {
            // Seeks past the intro: the length set in VodControlView is in seconds, and
            // multiplying by 1000L gives milliseconds as a long.
            mControlWrapper.seekTo(VodControlView.skipStartSeconds * 1000L);
        } else if (v.getId() == R.id.btn_close) {
            // Playback is paused before the player is hidden.
            mControlWrapper.pause();
            View player = (View) getParent();
            while (player != null && !(player instanceof VideoView)) player = (View) player.getParent();
            if (player != null) player.setVisibility(GONE);
        }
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
        // The play button shows and hides along with the controller.
        mPlay.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The spinner shows only while preparing or buffering.
        mLoading.setVisibility(playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING
                ? VISIBLE : GONE);
        // Selected means playing, including right after buffering ends.
        mPlay.setSelected(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERED);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
