// Plain stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (not served here): it keeps
// the bullet comments it is prepared with or given, shows and hides them, and follows a play clock (start, pause,
// resume, seek); it draws nothing.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    public interface Callback {
        /** Called once the comments of a prepare() are loaded, on the thread that called prepare(). */
        void prepared();
    }

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private Callback callback;
    private DanmakuContext config;
    private boolean isPrepared;
    private boolean started;
    private boolean paused;
    private boolean shown = true;
    private long baseTime;
    private long resumedAt;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        synchronized (danmakus) {
            danmakus.clear();
            List<BaseDanmaku> parsed = parser.getDanmakus();
            if (parsed != null) {
                danmakus.addAll(parsed);
            }
        }
        isPrepared = true;
        if (callback != null) {
            // This stub calls prepared() synchronously on the calling thread; the library prepares
            // on its drawing thread and calls prepared() from there.
            callback.prepared();
        }
    }

    public DanmakuContext getConfig() {
        return config;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public void start() {
        start(0);
    }

    public void start(long position) {
        started = true;
        paused = false;
        baseTime = position;
        resumedAt = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (started && !paused) {
            baseTime = getCurrentTime();
            paused = true;
        }
    }

    public void resume() {
        if (started && paused) {
            paused = false;
            resumedAt = SystemClock.uptimeMillis();
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void seekTo(Long ms) {
        baseTime = ms;
        resumedAt = SystemClock.uptimeMillis();
    }

    /** Play clock in ms. */
    public long getCurrentTime() {
        if (!started || paused) {
            return baseTime;
        }
        return baseTime + SystemClock.uptimeMillis() - resumedAt;
    }

    public void addDanmaku(BaseDanmaku item) {
        synchronized (danmakus) {
            danmakus.add(item);
        }
    }

    /** A copy of the comments kept, in the order they came. */
    public List<BaseDanmaku> getDanmakus() {
        synchronized (danmakus) {
            return new ArrayList<>(danmakus);
        }
    }

    public void show() {
        shown = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        shown = false;
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean isShown() {
        return shown;
    }

    public void stop() {
        started = false;
        paused = false;
        baseTime = 0;
    }

    public void release() {
        stop();
        isPrepared = false;
        synchronized (danmakus) {
            danmakus.clear();
        }
    }
}
