package com.airbnb.lottie.animation.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects entries in insertion order; b walks them in reverse.
 */
public class b {
  public final List<o> a = new ArrayList<>();

  public void a(o content) {
    a.add(content);
  }

  /** Applies every collected entry to the path, last one first. */
  public void b(Path path) {
    // Starts from the end, so the last entry added is applied first.
    for (int i = a.size() - 1; i >= 0; i--) {
      com.airbnb.lottie.utils.l.b(path, a.get(i));
    }
  }
}
