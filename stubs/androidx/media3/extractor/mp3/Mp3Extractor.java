/* Stand-in for Media3 (androidx.media3, not on the class path): only the members the media3 leftovers under src/main/java call. */
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.Extractor;

/**
 * Parses no MP3 data, unlike Media3's Mp3Extractor.
 */
public final class Mp3Extractor implements Extractor {
    /** A new MP3 extractor, alone in its array. */
    public static Extractor[] a() {
        return new Extractor[]{new Mp3Extractor()};
    }
}
