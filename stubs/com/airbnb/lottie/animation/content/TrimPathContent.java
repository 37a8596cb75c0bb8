/* Stand-in for Lottie (com.airbnb.lottie, not on the class path): only the members the lottie leftover under src/main/java calls. */
package com.airbnb.lottie.animation.content;

/** A piece of content that changes a path. */
public class TrimPathContent {
}
