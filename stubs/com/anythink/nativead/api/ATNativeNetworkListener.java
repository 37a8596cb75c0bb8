// Plain stand-in for the ad SDK's com.anythink.nativead.api.ATNativeNetworkListener (not served here).
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoadFail(AdError error);
}
