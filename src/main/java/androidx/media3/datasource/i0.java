/*
 * Data source factory whose every createDataSource call returns PlaceholderDataSource.b()'s
 * result.
 */
package androidx.media3.datasource;

public final class i0 implements DataSource.Factory {
    public i0() {}

    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.b();
    }

    public i0(int unused) {}
}
