/*
 * Five callbacks around a next action; setNextInfo hands the implementer an ImageView and TextView
 * to fill.
 */
package xyz.doikki.videocontroller.Interface;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface OnNextListener {
    void onNext();
    void setNextInfo(ImageView nextImage, TextView nextText);
    void onNextViewClick(View v);
    void onNextFinished();
    void onNextDismiss();
}
