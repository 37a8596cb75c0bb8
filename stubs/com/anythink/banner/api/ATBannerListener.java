// Plain stand-in for the ad SDK's com.anythink.banner.api.ATBannerListener (not served here).
package com.anythink.banner.api;

import com.anythink.core.api.AdError;

public interface ATBannerListener {
    /**
     * Only the failure callback; the ad SDK's listener also reports loads, shows and clicks.
     */
    void onBannerFailed(AdError error);
}
