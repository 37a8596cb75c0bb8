/*
 * Extractors factory that returns the array from Mp3Extractor.a() on each call.
 */
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;

public final class a implements ExtractorsFactory {
    public a() {}

    @Override
    public final Extractor[] createExtractors() {
        return Mp3Extractor.a();
    }

    public a(int unused) {}
}
