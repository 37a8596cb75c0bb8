/*
 * Binds the app name, splash ad view and timer text of SplashScreenActivity by id and clears the
 * fields in unbind. It binds either against an explicit root or, through the one-argument
 * constructor, against the window's decor view.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.SpADView;

public class SplashScreenActivity_ViewBinding implements Unbinder {

  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity activity) {
    // Using the decor view lets an activity bind without passing a root, since its whole content
    // lies under it.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
      this.target = target;
      target.appName = Utils.findRequiredViewAsType(source, R.id.c, "field 'appName'", TextView.class);
      target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'",  SpADView.class);
      target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    if(target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.appName = null;
      target.ad = null;
      target.time = null;
    }
  }
}
