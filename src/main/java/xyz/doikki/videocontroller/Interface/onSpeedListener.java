/*
 * Receives the playback speed factor chosen in the speed dialog, such as 1.25f.
 */
package xyz.doikki.videocontroller.Interface;

public interface onSpeedListener {
    void onSpeedSelected(float speedValue);
}
