/*
 * Loads a rewarded video for the "reward" placement and shows it as soon as it has loaded. A
 * failed load shows a toast, and only the reward callback records the view with AdShownTracker.
 */
package com.dalsator.video_yygs.View;

import android.app.Activity;
import android.widget.Toast;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.dalsator.video_yygs.Util.AdShownTracker;

/**
 * Plays a rewarded video; a granted reward frees the rest of the day from the reward prompt.
 */
public class RewardDialog {
    public static final String PLACEMENT_ID = "reward";
    private final Activity activity;

    public RewardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showRewardAd() {
        // A new ad object is made on each call, so each tap does its own load.
        ATRewardVideoAd ad = new ATRewardVideoAd(activity, PLACEMENT_ID);
        ad.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                ad.show(activity);
            }

            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                Toast.makeText(activity, "暂无广告,请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onReward(ATAdInfo info) {
                // Closing the video without the reward callback firing records nothing.
                AdShownTracker.markAdShown(activity);
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
            }
        });
        ad.load();
    }
}
