/*
 * Builds the year choices for the category filters from the device clock, newest first; getYears
 * puts the any-year entry ahead of the list that getOptions returns.
 */
package com.dalsator.video_yygs.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Filter values the category screens offer on their own rather than taking them from the server:
 * the release years, newest first.
 */
public class FilterOptions {
    /** How many years back from this one the year rows reach. */
    private static final int YEARS = 15;

    /** The years alone (ClassFragment puts its own "全部" in front). */
    public static List<String> getOptions() {
        List<String> years = new ArrayList<>();
        // The year is read on every call, so the rows move on at the new year; in year Y the loop
        // gives Y down to Y-14.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < YEARS; i++) {
            years.add(String.valueOf(year - i));
        }
        return years;
    }

    /** The year row of a type: "全部" (any year), then the years. */
    public static List<String> getYears() {
        List<String> years = new ArrayList<>();
        years.add("全部");
        years.addAll(getOptions());
        return years;
    }
}
