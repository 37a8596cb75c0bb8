/*
 * Callback reporting a clicked view together with an integer type code.
 */
package com.dalsator.video_yygs.Interface;

import android.view.View;

public interface OnItemViewClickListener {
    void onItemViewClick( View view, int type);

}
