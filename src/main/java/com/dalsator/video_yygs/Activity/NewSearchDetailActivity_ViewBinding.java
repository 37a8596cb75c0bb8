/*
 * Binds NewSearchDetailActivity's title bar, back and search buttons, input box, explain text,
 * title row and result list to its fields. When only the activity is given, its decor view serves
 * as the root. The back and search views are cast into their fields and also get debouncing
 * listeners that forward to the activity's onClick. Both views are saved here so unbind can detach
 * them. unbind nulls all seven fields, removes both listeners, and can run only once.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

public class NewSearchDetailActivity_ViewBinding implements Unbinder {
  private NewSearchDetailActivity target;

  private View backClickView;

  private View searchClickView;

  @UiThread
  public NewSearchDetailActivity_ViewBinding(NewSearchDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewSearchDetailActivity_ViewBinding(NewSearchDetailActivity target, View source) {
    this.target = target;

    View view;
    // titleBarView is declared as View in the activity, so it is stored without a cast.
    target.titleBarView = Utils.findRequiredView(source, R.id.f, "field 'f'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", AppCompatTextView.class);
    target.titleber = Utils.findRequiredViewAsType(source, R.id.titleber, "field 'titleber'", RelativeLayout.class);
    target.recyclers = Utils.findRequiredViewAsType(source, R.id.recyclers, "field 'recyclers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewSearchDetailActivity target = this.target;
    // A repeat call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.back = null;
    target.search = null;
    target.text = null;
    target.explain = null;
    target.titleber = null;
    target.recyclers = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
