// Plain stand-in for Cling's org.fourthline.cling.model.meta.c (a device, not served here): r() gives its details.
// As the stand-in renderer it records every address it was sent to play.
package org.fourthline.cling.model.meta;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c {
    private final d details;
    /** Addresses this renderer was told to play, oldest first. */
    public final List<String> played = new CopyOnWriteArrayList<>();

    public c(d details) {
        this.details = details;
    }

    public d r() {
        return details;
    }

    public void play(String url) {
        played.add(url);
    }
}
