/*
 * Callbacks carrying a clicked id string and type code, optionally with view and position.
 */
package com.dalsator.video_yygs.Interface;

import android.view.View;

public interface OnClickIdListener {
    void onIdClicked(String str, int type );
    void onViewIdClicked(View view,int position ,String str, int type );
}
