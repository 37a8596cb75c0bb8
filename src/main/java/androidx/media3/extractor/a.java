/*
 * Implements ExtensionLoader's ConstructorSupplier by returning the constructor from
 * DefaultExtractorsFactory.b() unchanged.
 */
package androidx.media3.extractor;

import java.lang.reflect.Constructor;

public final class a implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    public a() {}

    @Override
    public final Constructor getConstructor() {
        return DefaultExtractorsFactory.b();
    }

    public a(int unused) {}
}
