/*
 * Starts a native ad request for the "native" placement. The listener given to ATNative hides the
 * holder, and destroy empties it when the screen closes.
 */
package com.dalsator.video_yygs.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.nativead.api.ATNative;

/**
 * Holds a native (feed) ad; it hides itself when the ad network has none.
 */
public class AdItemView extends FrameLayout {
    public static final String PLACEMENT_ID = "native";

    public AdItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(Activity activity) {
        new ATNative(activity, PLACEMENT_ID, error -> setVisibility(GONE)).makeAdRequest();
    }

    /** Lets go of the ad when its screen closes. */
    public void destroy() {
        // Only the child views are removed; the holder itself stays in its layout.
        removeAllViews();
    }
}
