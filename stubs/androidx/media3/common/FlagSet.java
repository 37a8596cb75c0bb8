/* Stand-in for Media3 (androidx.media3, not on the class path): only the members the media3 leftovers under src/main/java call. */
package androidx.media3.common;

/**
 * Holds no flags, unlike Media3's FlagSet, which stores int flags to query.
 */
public final class FlagSet {
}
