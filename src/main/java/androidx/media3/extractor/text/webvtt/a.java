package androidx.media3.extractor.text.webvtt;

import android.graphics.Color;

import java.util.HashMap;

/** Helper for filling WebVTT color maps. */
public final class a {
    /** Puts the color built from the given components into the map under the given name. */
    public static void a(int red, int green, int blue, HashMap map, String name) {
        // Color.rgb packs full alpha; a name already present is overwritten.
        map.put(name, Color.rgb(red, green, blue));
    }
}
