/*
 * Extractors factory whose createExtractors returns ExtractorsFactory.a()'s array as is.
 */
package androidx.media3.extractor;

public final class c implements ExtractorsFactory {
    public c() {}

    @Override // androidx.media3.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return ExtractorsFactory.a();
    }

    public c(int unused) {}
}
