/*
 * A single no-argument callback, onProgress, that carries no value.
 */
package xyz.doikki.videocontroller.Interface;

public interface OnProgressListener {
    void onProgress();
}
