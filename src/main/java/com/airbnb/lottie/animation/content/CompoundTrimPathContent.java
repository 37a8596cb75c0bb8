/*
 * Gathers TrimPathContent entries and hands each one, with the same Path, to
 * Utils.applyTrimPathIfNeeded.
 */
package com.airbnb.lottie.animation.content;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects entries in insertion order; apply walks them in reverse.
 */
public class CompoundTrimPathContent {
  /**
   * Public and mutable, so entries added to it directly are applied too; apply reads it afresh on
   * every call.
   */
  public final List<TrimPathContent> contents = new ArrayList<>();

  public void addTrimPath(TrimPathContent content) {
    contents.add(content);
  }

  /** Applies every collected entry to the path, last one first. */
  public void apply(Path path) {
    // Starts from the end, so the last entry added is applied first.
    for (int i = contents.size() - 1; i >= 0; i--) {
      com.airbnb.lottie.utils.Utils.applyTrimPathIfNeeded(path, contents.get(i));
    }
  }
}
