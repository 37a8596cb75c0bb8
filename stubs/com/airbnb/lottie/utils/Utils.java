/* Stand-in for Lottie (com.airbnb.lottie, not on the class path): only the members the lottie leftover under src/main/java calls. */
package com.airbnb.lottie.utils;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.TrimPathContent;

public final class Utils {
    /** Applies the content to the path: the stand-in's content changes nothing. */
    public static void applyTrimPathIfNeeded(Path path, TrimPathContent content) {
    }
}
