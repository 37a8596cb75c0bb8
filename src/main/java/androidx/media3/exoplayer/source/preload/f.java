/*
 * Forwards ListenerSet iteration-finished events to a BasePreloadManager static helper, passing
 * the listener and flags.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;

public final class f implements ListenerSet.IterationFinishedEvent {
    public f() {}

    @Override
    public final void invoke(Object listener, FlagSet flags) {
        // Listener must be a PreloadManagerListener or the cast throws.
        BasePreloadManager.f((PreloadManagerListener) listener, flags);
    }

    public f(int unused) {}
}
