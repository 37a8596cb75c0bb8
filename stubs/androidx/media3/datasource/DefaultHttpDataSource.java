/* Stand-in for Media3 (androidx.media3, not on the class path): only the members the media3 leftovers under src/main/java call. */
package androidx.media3.datasource;

import java.util.Map;

/**
 * Sends no HTTP requests, unlike Media3's DefaultHttpDataSource.
 */
public class DefaultHttpDataSource {
    /** Request headers with the entries that have no name left out. */
    public static class NullFilteringHeadersMap {
        /** Keeps an entry when it has a name. */
        public static boolean a(Map.Entry entry) {
            return entry.getKey() != null;
        }

        /** Keeps a header name when it is one. */
        public static boolean b(String key) {
            return key != null;
        }
    }
}
