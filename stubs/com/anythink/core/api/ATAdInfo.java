// Plain stand-in for the ad SDK's com.anythink.core.api.ATAdInfo (not served here); this ad network never has an ad, so no instance is ever made.
package com.anythink.core.api;

public class ATAdInfo {
}
