/* Stand-in for Media3 (androidx.media3, not on the class path): only the members the media3 leftovers under src/main/java call. */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.FlagSet;

public class BasePreloadManager {
    /** End of one round of listener calls: nothing is preloaded here, so there is nothing to tell. */
    public static void f(PreloadManagerListener listener, FlagSet flags) {
    }
}
