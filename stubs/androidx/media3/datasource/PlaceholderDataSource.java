/* Stand-in for Media3 (androidx.media3, not on the class path): only the members the media3 leftovers under src/main/java call. */
package androidx.media3.datasource;

/** A data source that stands for "no data": one shared instance. */
public final class PlaceholderDataSource implements DataSource {
    /**
     * There is no open() here, which in Media3's class always throws.
     */
    private static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

    private PlaceholderDataSource() {
    }

    /** The shared instance. */
    public static PlaceholderDataSource b() {
        return INSTANCE;
    }
}
