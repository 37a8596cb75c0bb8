/*
 * Each loadAd replaces any earlier banner with a new ATBannerView for the "banner" placement,
 * fills the width with it and starts loading. The listener hides the whole holder.
 */
package com.dalsator.video_yygs.View;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.banner.api.ATBannerView;

/**
 * Holds a banner ad; it hides itself when the ad network has none.
 */
public class AdBannerView extends FrameLayout {
    public static final String PLACEMENT_ID = "banner";

    public AdBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(Activity activity) {
        ATBannerView banner = new ATBannerView(activity);
        banner.setPlacementId(PLACEMENT_ID);
        // GONE frees the layout space, and nothing here makes the holder visible again on a later
        // load.
        banner.setBannerAdListener(error -> setVisibility(GONE));
        // Clearing first keeps repeated calls from stacking banners.
        removeAllViews();
        addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        banner.loadAd();
    }
}
