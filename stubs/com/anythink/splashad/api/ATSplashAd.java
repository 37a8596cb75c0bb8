// Plain stand-in for the ad SDK's com.anythink.splashad.api.ATSplashAd (not served here): an ad network that never has an ad.
// Every load reports "no ad" to the listener on the main thread; nothing is ever ready or shown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final ATSplashExListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        // Always false in this stub; the SDK reports true once an ad has loaded.
        return false;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAdError(new AdError("4001", "no ad")));
    }

    /** There is never an ad to show, so nothing is added to the container. */
    public void show(Activity activity, ViewGroup container) {
    }
}
