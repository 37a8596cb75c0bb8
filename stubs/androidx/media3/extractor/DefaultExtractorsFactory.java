/* Stand-in for Media3 (androidx.media3, not on the class path): only the members the media3 leftovers under src/main/java call. */
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

/**
 * Builds no per-format extractors, unlike Media3's DefaultExtractorsFactory.
 */
public class DefaultExtractorsFactory {
    /** The constructor of an optional extension's extractor, or null when the extension is absent (always here). */
    public static Constructor b() {
        return null;
    }

    /** As b(), for the second optional extension. */
    public static Constructor c() {
        return null;
    }

    public static class ExtensionLoader {
        public interface ConstructorSupplier {
            Constructor getConstructor();
        }
    }
}
