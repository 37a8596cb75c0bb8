// Plain stand-in for the ad SDK's com.anythink.rewardvideo.api.ATRewardVideoAd (not served here): an ad network that
// has no rewarded video. Every load reports "no ad" on the main thread and no reward is ever granted, unless a test
// itself sets grantForTest, in which case the next load has a video and showing it grants the reward.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    /** Set only by a test's own call. */
    public static boolean grantForTest;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        // A load has a video only when grantForTest is set; the SDK fetches one from its networks.
        ready = grantForTest;
        main.post(() -> {
            if (ready) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailed(new AdError("4001", "no ad"));
            }
        });
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        ATAdInfo info = new ATAdInfo();
        main.post(() -> {
            // The reward fires at once, with no video played.
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
