/*
 * Each conversion adds 0.5 before truncating, which rounds positive values to the nearest integer:
 * 10 dp at density 2.75 is 27.5, giving 28 px.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;

/**
 * Converts between dp and pixels for the screen's density.
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
