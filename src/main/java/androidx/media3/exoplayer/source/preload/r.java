package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

public final class r implements Predicate {
    public r() {}

    @Override
    public final boolean apply(Object status) {
        return DefaultPreloadManager.SourcePreloadControl.c((DefaultPreloadManager.Status) status);
    }

    public r(int unused) {}
}
