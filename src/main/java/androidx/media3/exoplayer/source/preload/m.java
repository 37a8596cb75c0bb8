/*
 * Track selector factory that builds a new DefaultTrackSelector from the given context on each
 * call, keeping no shared state.
 */
package androidx.media3.exoplayer.source.preload;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

public final class m implements TrackSelector.Factory {
    public m() {}

    @Override
    public final TrackSelector createTrackSelector(Context context) {
        return new DefaultTrackSelector(context);
    }

    public m(int unused) {}
}
