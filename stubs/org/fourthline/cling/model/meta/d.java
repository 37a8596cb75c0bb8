// Plain stand-in for Cling's org.fourthline.cling.model.meta.d (device details, not served here): e() is the
// friendly name a device list shows.
package org.fourthline.cling.model.meta;

public class d {
    private final String friendlyName;

    public d(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String e() {
        return friendlyName;
    }
}
