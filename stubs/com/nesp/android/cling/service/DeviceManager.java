// Plain stand-in for the DLNA helper library's device search and playback control (not served here): the search
// finds one stand-in renderer on the local network, and casting hands it the address to play, which it records.
package com.nesp.android.cling.service;

import com.nesp.android.cling.entity.ClingDevice;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;

import java.util.ArrayList;
import java.util.List;

public final class DeviceManager {
    /** The one renderer the stand-in "finds". */
    public static final Device RENDERER = new Device(new DeviceDetails("客厅电视 (DLNA)"));
    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    /** The media renderers found. */
    public List<ClingDevice> searchDevices() {
        List<ClingDevice> found = new ArrayList<>();
        found.add(new ClingDevice(RENDERER));
        return found;
    }

    /** Sets the renderer's transport address and starts it; false when there is nothing to play. */
    public boolean cast(ClingDevice device, String url) {
        if (device == null || device.getDevice() == null || url == null || url.trim().isEmpty()) {
            return false;
        }
        device.getDevice().play(url);
        return true;
    }
}
