/*
 * Implements ExtensionLoader's ConstructorSupplier by returning the constructor from
 * DefaultExtractorsFactory.c() unchanged.
 */
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class b implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    public b() {}

    @Override
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.c();
    }

    public b(int unused) {}
}
