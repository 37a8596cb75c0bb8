/*
 * Callback passing a dialog together with the view clicked inside it.
 */
package com.dalsator.video_yygs.Interface;

import android.app.Dialog;
import android.view.View;

public interface OnUpDialogClickListener {
    void onUpDialogClick(Dialog alertDialog, View view);

}
