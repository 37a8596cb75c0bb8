// Plain stand-in for the ad SDK's com.anythink.banner.api.ATBannerView (not served here): an ad network that has no
// banner. Every load reports "no ad" to the listener on the main thread; it shows nothing.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.anythink.core.api.AdError;

public class ATBannerView extends View {
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    /**
     * Ignores the id; the ad SDK uses it to pick what to load.
     */
    public void setPlacementId(String placementId) {
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onBannerFailed(new AdError("4001", "no ad")));
    }
}
