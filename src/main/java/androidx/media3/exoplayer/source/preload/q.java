/*
 * Guava Predicate over preload statuses, delegating to a SourcePreloadControl static helper.
 */
package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class q implements Predicate {
    public q() {}

    @Override
    public final boolean apply(Object status) {
        // Input must be a DefaultPreloadManager.Status.
        return DefaultPreloadManager.SourcePreloadControl.b((DefaultPreloadManager.Status) status);
    }

    public q(int unused) {}
}
