/*
 * Wraps a NullFilteringHeadersMap helper as a Guava Predicate over map entries.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class g implements Predicate {
    public g() {}

    @Override
    public final boolean apply(Object input) {
        // Non-entry input throws ClassCastException.
        return DefaultHttpDataSource.NullFilteringHeadersMap.a((Map.Entry) input);
    }

    public g(int unused) {}
}
