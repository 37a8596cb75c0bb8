/*
 * A single no-argument click callback; implementers learn only that a click happened.
 */
package xyz.doikki.videocontroller.Interface;

public interface OnSendClickListener {
    void onClick();
}
