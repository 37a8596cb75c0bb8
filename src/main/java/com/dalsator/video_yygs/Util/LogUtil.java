/*
 * Sends debug lines to logcat; String.valueOf turns a null message into "null".
 */
package com.dalsator.video_yygs.Util;

import android.util.Log;

/**
 * Debug logging under one tag.
 */
public class LogUtil {

    private static final String TAG = "video_yygs";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
