/*
 * Receives skip-dialog seek bar values, shown as seconds, for the start and end offsets.
 */
package xyz.doikki.videocontroller.Interface;

public interface OnSkipListener {
    void onStart(int time);
    void onEnd(int time);
}
