/* Stand-in for Lottie (com.airbnb.lottie, not on the class path): only the members the lottie leftover under src/main/java calls. */
package com.airbnb.lottie.utils;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.o;

public final class l {
    /** Applies the content to the path: the stand-in's content changes nothing. */
    public static void b(Path path, o content) {
    }
}
