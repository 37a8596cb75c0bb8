/*
 * Binds DowListActivity's title bar, back and title views, list and two ad views, using the
 * window's decor view as the default root. Clicks on back and title both go to the activity's
 * onClick with the clicked view. unbind nulls all six fields, detaches both listeners and throws
 * on a second call.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdBannerView;
import com.dalsator.video_yygs.View.AdItemView;

public class DowListActivity_ViewBinding implements Unbinder {
  private DowListActivity target;

  /**
   * The back and title views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View view7f0a0181;

  private View view7f0a066c;

  @UiThread
  public DowListActivity_ViewBinding(DowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DowListActivity_ViewBinding(final DowListActivity target, View source) {
    this.target = target;

    View view;
    // titleBar is stored as a plain View, so no type check is made beyond the id existing.
    target.titleBar = Utils.findRequiredView(source, R.id.f, "field 'f'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Because title is bound to onClick, it gets a click listener and so consumes taps, even
    // though onClick acts only on back.
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    view7f0a066c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // Both ad views must exist with these exact classes, or binding throws.
    target.ad1 = Utils.findRequiredViewAsType(source, R.id.ad1, "field 'ad1'", AdItemView.class);
    target.ad2 = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'ad2'", AdBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DowListActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.back = null;
    target.title = null;
    target.recycler = null;
    target.ad1 = null;
    target.ad2 = null;

    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    // The stored references are used because the target's own fields were cleared above.
    view7f0a066c.setOnClickListener(null);
    view7f0a066c = null;
  }
}
