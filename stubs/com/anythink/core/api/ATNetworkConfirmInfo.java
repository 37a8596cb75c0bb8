// Plain stand-in for the ad SDK's com.anythink.core.api.ATNetworkConfirmInfo (not served here); never made, since no ad is ever shown.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
