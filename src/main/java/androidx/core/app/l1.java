package androidx.core.app;

/**
 * Holds no state; every call to a returns without effect.
 */
public final class l1 {
  /** Does nothing. */
  public static void a() {}
}
