/*
 * Binds the views of an inflated ClassFragment layout to its fields and releases them again. The
 * constructor looks up each id in the given view and assigns it to the matching field with a type
 * check. unbind drops the target and nulls each field, and it may be called only once.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  @UiThread
  public ClassFragment_ViewBinding(ClassFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
    // absent, naming the quoted field; the AsType form also checks the view's class.
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tab1'", TabLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tab2'", TabLayout.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'tab3'", TabLayout.class);
    target.titleBar = Utils.findRequiredView(source, R.id.f, "field 'f'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.titleBar = null;
    target.recycler = null;
    target.refreshLayout = null;
    target.bg = null;
  }
}
