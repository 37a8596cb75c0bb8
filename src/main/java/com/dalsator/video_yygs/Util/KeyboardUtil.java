/*
 * Asks the input method manager to hide the keyboard of the window a view belongs to.
 */
package com.dalsator.video_yygs.Util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helper.
 */
public class KeyboardUtil {

    /** Hides the soft keyboard shown for the window the view is in. */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view in the window works, since only its window token is passed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
