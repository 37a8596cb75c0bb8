// Plain stand-in for the ad SDK's com.anythink.nativead.api.ATNative (not served here): an ad network that has no
// native (feed) ad. Every request reports "no ad" to the listener on the main thread.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        // Always fails in this stub; the SDK requests an ad first.
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFail(new AdError("4001", "no ad")));
    }
}
