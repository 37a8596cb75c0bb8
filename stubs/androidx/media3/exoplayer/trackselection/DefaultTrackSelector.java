/* Stand-in for Media3 (androidx.media3, not on the class path): only the members the media3 leftovers under src/main/java call. */
package androidx.media3.exoplayer.trackselection;

import android.content.Context;

public class DefaultTrackSelector extends TrackSelector {
    /**
     * Only keeps the context; it selects no tracks, unlike Media3's DefaultTrackSelector.
     */
    public final Context context;

    public DefaultTrackSelector(Context context) {
        this.context = context;
    }
}
