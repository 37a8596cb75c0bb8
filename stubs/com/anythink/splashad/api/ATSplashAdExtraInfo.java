// Plain stand-in for the ad SDK's com.anythink.splashad.api.ATSplashAdExtraInfo (not served here); never made, since no splash ad is ever shown.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    private int dismissType;

    public int getDismissType() {
        return dismissType;
    }
}
