/* Stand-in for Media3 (androidx.media3, not on the class path): only the members the media3 leftovers under src/main/java call. */
package androidx.media3.common.util;

import androidx.media3.common.FlagSet;

/**
 * Keeps no listeners, unlike Media3's ListenerSet, which stores and notifies them.
 */
public class ListenerSet {
    public interface IterationFinishedEvent {
        void invoke(Object listener, FlagSet flags);
    }
}
