/*
 * Receives raw int progress from the danmaku dialog's seek bars, one method per bar.
 */
package xyz.doikki.videocontroller.Interface;

public interface OnSettingsChangedListener {
    void onOpacityChanged(int progress); // 透明度变化回调
    void onAreaChanged(int progress);    // 区域比例变化回调
    void onSpeedChanged(int progress);     // 速度变化回调
}
