/*
 * Wraps a NullFilteringHeadersMap helper as a Guava Predicate over strings.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class h implements Predicate {
    public h() {}

    @Override
    public final boolean apply(Object input) {
        // Non-string input fails the cast.
        return DefaultHttpDataSource.NullFilteringHeadersMap.b((String) input);
    }

    public h(int unused) {}
}
