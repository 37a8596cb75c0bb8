// Plain stand-in for the ad SDK's com.anythink.core.api.ATAdInfo (not served here): the ad a callback is about.
package com.anythink.core.api;

public class ATAdInfo {
}
