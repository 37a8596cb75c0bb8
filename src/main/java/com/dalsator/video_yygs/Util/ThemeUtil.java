/*
 * Looks an attribute up in a context's theme, following references, and turns the result into a
 * colour int.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Reads values from the current theme.
 */
public class ThemeUtil {

    /**
     * The colour the context's theme gives the attribute (a colour value or a colour resource),
     * or 0 (transparent) when the theme does not set it.
     */
    public static int resolveThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // A reference to a colour resource, such as a colour state list, is read through
        // ContextCompat.getColor.
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        // Any other resolved type falls back to the raw data word.
        return value.data;
    }
}
