// Plain stand-in for the DLNA helper library's com.nesp.android.cling.entity.ClingDevice (not served here): a found
// device as the device list shows it.
package com.nesp.android.cling.entity;

import org.fourthline.cling.model.meta.c;

public class ClingDevice {
    private final c device;

    public ClingDevice(c device) {
        this.device = device;
    }

    public c getDevice() {
        return device;
    }
}
