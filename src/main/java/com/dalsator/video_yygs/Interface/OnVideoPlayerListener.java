/*
 * Player callback pair: one passes a video URL string, one reports completion.
 */
package com.dalsator.video_yygs.Interface;

public interface OnVideoPlayerListener {
    void onVideoUrl(String url);

    void onCompletion();
}
