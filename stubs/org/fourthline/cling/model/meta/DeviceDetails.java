// Plain stand-in for Cling's org.fourthline.cling.model.meta.DeviceDetails (not served here): getFriendlyName() is
// the name a device list shows.
package org.fourthline.cling.model.meta;

/**
 * Cling's class also holds manufacturer and model info.
 */
public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
