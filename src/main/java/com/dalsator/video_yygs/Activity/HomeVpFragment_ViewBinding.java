/*
 * Connects HomeVpFragment's banner, recycler and ad banner fields to the views with matching ids
 * in the source hierarchy. It adds no listeners, so unbind only nulls the three fields; it throws
 * if called a second time, because target is cleared on the first call.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdBannerView;
import com.youth.banner.Banner;

public class HomeVpFragment_ViewBinding implements Unbinder {
  private HomeVpFragment target;

  @UiThread
  public HomeVpFragment_ViewBinding(HomeVpFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // without any of these views fails here at binding time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.adbanner = Utils.findRequiredViewAsType(source, R.id.adbanner, "field 'adbanner'", AdBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVpFragment target = this.target;
    // Once target is null the bindings are gone, and repeating unbind is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recycler = null;
    target.adbanner = null;
  }
}
