/*
 * Connects each IntroduceFragment view field to the view with the matching id in the source
 * hierarchy, casting each one to the field's declared type. No listeners are added, so unbinding
 * only needs to null the fields. The constructor fails on the first id that is missing or has the
 * wrong type, so the layout must contain all eleven views. unbind nulls the same eleven fields and
 * clears target first, which makes a second call throw instead of running again.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IntroduceFragment_ViewBinding implements Unbinder {
  private IntroduceFragment target;

  @UiThread
  public IntroduceFragment_ViewBinding(IntroduceFragment target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The score field takes the view with id ru, and scoreLayout takes rus.
    target.score = Utils.findRequiredViewAsType(source, R.id.ru, "field 'score'", TextView.class);
    target.vodArea = Utils.findRequiredViewAsType(source, R.id.vod_area, "field 'vodArea'", TextView.class);
    // scoreLayout, actorLabel and blurbLabel are bound here although IntroduceFragment never writes
    // to them itself.
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.rus, "field 'scoreLayout'", LinearLayout.class);
    target.vodYear = Utils.findRequiredViewAsType(source, R.id.vod_year, "field 'vodYear'", TextView.class);
    target.actorLabel = Utils.findRequiredViewAsType(source, R.id.a, "field 'actorLabel'", TextView.class);
    target.vodActor = Utils.findRequiredViewAsType(source, R.id.vod_actor, "field 'vodActor'", TextView.class);
    target.blurbLabel = Utils.findRequiredViewAsType(source, R.id.b, "field 'blurbLabel'", TextView.class);
    target.vodBlurb = Utils.findRequiredViewAsType(source, R.id.vod_blurb, "field 'vodBlurb'", TextView.class);
    target.vodClass = Utils.findRequiredViewAsType(source, R.id.vod_class, "field 'vodClass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment outlive its views without holding on to them.
    target.icon = null;
    target.name = null;
    target.score = null;
    target.vodArea = null;
    target.scoreLayout = null;
    target.vodYear = null;
    target.actorLabel = null;
    target.vodActor = null;
    target.blurbLabel = null;
    target.vodBlurb = null;
    target.vodClass = null;
  }
}
