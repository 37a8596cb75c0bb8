/*
 * Trims a search source's name, accepting null, before it labels a route button.
 */
package com.dalsator.video_yygs.Util;

/**
 * Formats a search source's name for its button in the route list.
 */
public class TextFormatter {

    /** The name without surrounding blanks; null becomes "". */
    public static String format(String name) {
        return name == null ? "" : name.trim();
    }
}
