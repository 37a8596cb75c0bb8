// Plain stand-in for Cling's org.fourthline.cling.model.meta.Device (not served here): getDetails() gives its details.
// As the stand-in renderer it records every address it was sent to play.
package org.fourthline.cling.model.meta;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Device {
    private final DeviceDetails details;
    /** Addresses this renderer was told to play, oldest first. */
    public final List<String> played = new CopyOnWriteArrayList<>();

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    /**
     * Cling's Device lacks this; here it only records the address.
     */
    public void play(String url) {
        played.add(url);
    }
}
