/*
 * Shows timed comments over the video. createParser turns a JSON stream into comments, and
 * startDanmaku prepares the view with them and the shared danmakuContext. The library's ready
 * signal is moved to the main thread and lands in onPrepared, which starts at the video's position
 * and pauses if the video is not playing. After that the controller drives the view: play-state
 * changes resume or pause it, and progress updates re-seek it when it drifts. stopDanmaku clears
 * prepared, so no seeking happens until the next prepare.
 */
package com.dalsator.video_yygs.View;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * The bullet-comment layer of the player, added to the controller as a control component: it
 * pauses and resumes with the video and keeps to the video's position.
 */
public class MyDanmakuView extends DanmakuView implements IControlComponent {
    /** Set once the comments of startDanmaku are loaded; seeking waits for it. */
    public boolean prepared;
    /**
     * Holds the line and speed settings that prepare hands to the view.
     */
    public final DanmakuContext danmakuContext = DanmakuContext.create();
    /**
     * In sp; newDanmaku converts it to pixels as each comment is made, so a change leaves comments
     * already created as they are.
     */
    public int danmuTextSize = 17;
    @Nullable
    private ControlWrapper controlWrapper;
    private final Handler main = new Handler(Looper.getMainLooper());

    public MyDanmakuView(@NonNull Context context) {
        super(context);
        // Hands the ready signal to the main thread, where onPrepared reads the controller and
        // starts drawing.
        setCallback(() -> main.post(this::onPrepared));
    }

    private void onPrepared() {
        prepared = true;
        // Starting at the controller's position keeps the comments in line with a video that was
        // already playing.
        start(controlWrapper != null ? controlWrapper.getCurrentPosition() : 0);
        if (controlWrapper != null && !controlWrapper.isPlaying()) {
            pause();
        }
    }

    /** Text size in sp for the comments created from now on. */
    public void setDanmuTextSize(int size) {
        danmuTextSize = size;
    }

    /** Lines of scrolling comments. */
    public void setMaxLines(int lines) {
        danmakuContext.setMaximumLines(Collections.singletonMap(BaseDanmaku.TYPE_SCROLL_RL, lines));
    }

    public void setSpeed(float speed) {
        danmakuContext.setScrollSpeedFactor(speed);
    }

    /** A comment at the current position; one the user sent is marked with a border. */
    public void sendDanmaku(String text, boolean isSelf) {
        BaseDanmaku item = newDanmaku(BaseDanmaku.TYPE_SCROLL_RL, text, Color.WHITE);
        item.isLive = true;
        // Placed 500 ms ahead, so it appears just after the current time rather than at it.
        item.setTime(getCurrentTime() + 500);
        if (isSelf) {
            item.borderColor = Color.GREEN;
        }
        addDanmaku(item);
    }

    /**
     * A parser for a JSON array of comments, each an array [seconds, position ("right", "top" or
     * "bottom"), colour "#rrggbb", size, text].
     */
    public BaseDanmakuParser createParser(java.io.InputStream stream) {
        return new BaseDanmakuParser() {
            @Override
            protected List<BaseDanmaku> parse() {
                List<BaseDanmaku> items = new ArrayList<>();
                JSONArray array = JSON.parseArray(read(mDataSource));
                for (int i = 0; array != null && i < array.size(); i++) {
                    JSONArray entry = array.getJSONArray(i);
                    // Entries with fewer than five fields are skipped instead of failing the whole
                    // list.
                    if (entry == null || entry.size() < 5) {
                        continue;
                    }
                    BaseDanmaku item = newDanmaku(type(entry.getString(1)), entry.getString(4), color(entry.getString(2)));
                    // Seconds become milliseconds: 12.5 becomes 12500.
                    item.setTime((long) (entry.getDoubleValue(0) * 1000));
                    items.add(item);
                }
                return items;
            }
        }.load(stream);
    }

    public void startDanmaku(BaseDanmakuParser parser) {
        prepare(parser, danmakuContext);
    }

    public void stopDanmaku() {
        prepared = false;
        stop();
    }

    private BaseDanmaku newDanmaku(int type, String text, int color) {
        BaseDanmaku item = new BaseDanmaku(type);
        item.text = text;
        item.textColor = color;
        // Converts sp to pixels: size 17 at scaledDensity 2 gives 34 px.
        item.textSize = danmuTextSize * getResources().getDisplayMetrics().scaledDensity;
        return item;
    }

    private static int type(String position) {
        if ("top".equals(position)) {
            return BaseDanmaku.TYPE_FIX_TOP;
        }
        // Anything but "top" or "bottom", including "right" and null, scrolls right to left.
        return "bottom".equals(position) ? BaseDanmaku.TYPE_FIX_BOTTOM : BaseDanmaku.TYPE_SCROLL_RL;
    }

    private static int color(String value) {
        try {
            // A missing or malformed colour throws, and the catch turns it into white.
            return Color.parseColor(value);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }

    private static String read(java.io.InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The whole stream is read as UTF-8; a read error yields an empty array, so no
            // comments load.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return "[]";
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Other states, such as buffering, leave the comments as they are.
        if (playState == BaseVideoView.STATE_PLAYING) {
            resume();
        } else if (playState == BaseVideoView.STATE_PAUSED) {
            pause();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /** Follows a seek of the video: more than 2 s apart moves the comments to the video. */
    @Override
    public void setProgress(int duration, int position) {
        // Times are in milliseconds. Comments at 10000 with the video at 13000 differ by 3000 and
        // are moved; at 11500 they are left alone, so small drift causes no jumps.
        if (prepared && Math.abs(getCurrentTime() - position) > 2000) {
            seekTo((long) position);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
