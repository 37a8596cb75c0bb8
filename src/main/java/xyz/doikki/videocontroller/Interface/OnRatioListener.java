/*
 * Receives the aspect-ratio code picked in VideoDialogs, an int from 1 to 5.
 */
package xyz.doikki.videocontroller.Interface;

public interface OnRatioListener {
    void onRatioSelected(int ratio);
}
