/*
 * Declares an empty final class with no members or behavior.
 */
package com.dalsator.video_yygs.Adapter;

public final class AdapterPlaceholder {}
