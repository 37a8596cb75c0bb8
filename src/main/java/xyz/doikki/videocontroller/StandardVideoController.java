/*
 * Builds the player's controller view from layout_video_controller and adds the standard
 * components on top of it. initView finds the lock button, loading circle and parsing text, so
 * everything that touches them needs initView to have run first. addDefaultControlComponent
 * creates the title and control bar. setNextListener and setTitleView keep their values in fields
 * and pass them on to whichever of those views exists, so they can be called before or after it.
 * The player's onPlayerStateChanged and onPlayStateChanged callbacks drive the lock button, the
 * loading circle and the parsing indicator.
 */
package xyz.doikki.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videocontroller.Interface.OnNextListener;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.LiveControlView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.GestureVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The player's controller (the project's fork of the player library's class): lock button, loading
 * circle, the default components, plus a title, a "parsing" indicator (player state 33,
 * showParsing()/hideParsing()) and the app's hooks (OnNextListener) handed to the control bar.
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    /** Controller state meaning the address is being resolved by the parse API. */
    public static final int PLAYER_PARSING = 33;

    protected ImageView mLockButton;
    protected ProgressBar mLoadingProgress;
    protected TextView mParsingText;
    protected TitleView mTitleView;
    protected VodControlView mVodControlView;
    /**
     * Kept so that a control bar created later by addDefaultControlComponent still receives the
     * listener.
     */
    protected OnNextListener mNextListener;
    /**
     * Title for the control bar; the TitleView instead gets the title passed to
     * addDefaultControlComponent.
     */
    protected String mTitle = "";

    public StandardVideoController(@NonNull Context context) {
        this(context, null);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        mLockButton = findViewById(R.id.lock);
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(R.id.loading);
        mParsingText = findViewById(R.id.parsing);
    }

    /** Adds the complete, error, prepare, title, control and gesture components. */
    public void addDefaultControlComponent(String title, boolean isLive) {
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());
        prepareView.setClickStart();
        mTitleView = new TitleView(getContext());
        mTitleView.setTitle(title);
        addControlComponent(completeView, errorView, prepareView, mTitleView);
        // Live streams get the live bar, and setCanChangePosition(false) below turns off seeking
        // for them. On-demand video gets the VodControlView, which only at this point receives the
        // stored listener and title.
        if (isLive) {
            addControlComponent(new LiveControlView(getContext()));
        } else {
            mVodControlView = new VodControlView(getContext());
            mVodControlView.setNextListener(mNextListener);
            mVodControlView.setTitle(mTitle);
            addControlComponent(mVodControlView);
        }
        addControlComponent(new GestureView(getContext()));
        setCanChangePosition(!isLive);
    }

    public void setNextListener(OnNextListener listener) {
        mNextListener = listener;
        if (mVodControlView != null) mVodControlView.setNextListener(listener);
    }

    public void setTitleView(String title) {
        mTitle = title;
        if (mTitleView != null) mTitleView.setTitle(title);
        if (mVodControlView != null) mVodControlView.setTitle(title);
    }

    public String getTitleView() {
        return mTitle;
    }

    /** Shows the "parsing" indicator. */
    public void showParsing() {
        mParsingText.setVisibility(VISIBLE);
        mLoadingProgress.setVisibility(VISIBLE);
    }

    /** Hides the "parsing" indicator. */
    public void hideParsing() {
        mParsingText.setVisibility(GONE);
        mLoadingProgress.setVisibility(GONE);
    }

    /**
     * Answers from the parsing text's visibility, which showParsing and hideParsing set.
     */
    public boolean isParsing() {
        return mParsingText.getVisibility() == VISIBLE;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lock) {
            // The lock flips in the wrapper; the button's selected look and the toast follow in
            // onLockStateChanged when the controller reports the change.
            mControlWrapper.toggleLockState();
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        mLockButton.setSelected(isLocked);
        Toast.makeText(getContext(), isLocked ? R.string.dkplayer_locked : R.string.dkplayer_unlocked,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The lock button is handled here only in full screen; in normal mode this leaves it
        // alone, and onPlayerStateChanged hides it.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                // Checking for GONE first keeps a repeated show from restarting the animation on a
                // button that is already visible.
                if (mLockButton.getVisibility() == GONE) {
                    mLockButton.setVisibility(VISIBLE);
                    if (anim != null) mLockButton.startAnimation(anim);
                }
            } else {
                mLockButton.setVisibility(GONE);
                if (anim != null) mLockButton.startAnimation(anim);
            }
        }
    }

    @Override
    protected void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState) {
            case VideoView.PLAYER_NORMAL:
                // Back in normal mode the controller fills its parent again, and the lock button,
                // used only in full screen, is hidden.
                setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                mLockButton.setVisibility(GONE);
                break;
            case VideoView.PLAYER_FULL_SCREEN:
                // Entering full screen shows the lock only if the controls are showing, so it
                // matches the rest of the bar.
                mLockButton.setVisibility(isShowing() ? VISIBLE : GONE);
                break;
            // State 33 comes from the parse step rather than the player. It only shows the
            // indicator, which hideParsing clears later.
            case PLAYER_PARSING:
                showParsing();
                break;
        }
        // With a display cutout, the lock button is pushed in from both sides. In landscape the
        // cutout height is added: if 24 dp is 72 px and the cutout is 80 px, each side gets 152
        // px. Any other requested orientation, including reverse or sensor landscape, gets 72 px.
        if (mActivity != null && hasCutout()) {
            int orientation = mActivity.getRequestedOrientation();
            int dp24 = PlayerUtils.dp2px(getContext(), 24);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
            if (orientation == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                lp.setMargins(dp24 + getCutoutHeight(), 0, dp24 + getCutoutHeight(), 0);
            } else {
                lp.setMargins(dp24, 0, dp24, 0);
            }
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_IDLE:
                mLockButton.setSelected(false);
                mLoadingProgress.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERED:
                // Reaching any of these states ends the parsing step, so the parsing text and the
                // circle are hidden.
                hideParsing();
                break;
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                // Preparing and buffering show only the circle; the parsing text stays as it was.
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                mLoadingProgress.setVisibility(GONE);
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the controls are shown with a hint instead of leaving
        // full screen or the screen.
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (mControlWrapper.isFullScreen()) {
            // In full screen, back only leaves full screen and returns what stopFullScreen
            // reports.
            return stopFullScreen();
        }
        return super.onBackPressed();
    }
}
