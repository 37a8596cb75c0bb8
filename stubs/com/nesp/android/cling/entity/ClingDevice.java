// Plain stand-in for the DLNA helper library's com.nesp.android.cling.entity.ClingDevice (not served here): a found
// device as the device list shows it.
package com.nesp.android.cling.entity;

import org.fourthline.cling.model.meta.Device;

public class ClingDevice {
    private final Device device;

    public ClingDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
