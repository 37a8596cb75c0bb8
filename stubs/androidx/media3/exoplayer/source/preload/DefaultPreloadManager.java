/* Stand-in for Media3 (androidx.media3, not on the class path): only the members the media3 leftovers under src/main/java call. */
package androidx.media3.exoplayer.source.preload;

public class DefaultPreloadManager {
    /**
     * Carries no preload stage, unlike Media3's DefaultPreloadManager.Status.
     */
    public static class Status {
    }

    public static class SourcePreloadControl {
        /** Whether the status asks for more preloading: nothing is preloaded here, so never. */
        public static boolean b(Status status) {
            return false;
        }

        /** Whether the status is reached: nothing is preloaded here, so never. */
        public static boolean c(Status status) {
            return false;
        }
    }
}
