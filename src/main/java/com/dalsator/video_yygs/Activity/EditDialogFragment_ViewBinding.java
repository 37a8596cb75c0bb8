/*
 * ButterKnife-style binder for EditDialogFragment. It finds the text and send views and casts them
 * into the fragment's fields. It gives each a debouncing listener that forwards to the one
 * onClick, which tells them apart by view id. unbind clears the fields and both listeners.
 */
package com.dalsator.video_yygs.Activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

public class EditDialogFragment_ViewBinding implements Unbinder {
  private EditDialogFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener after the fragment's fields are
   * nulled.
   */
  private View textView;

  private View sendView;

  @UiThread
  public EditDialogFragment_ViewBinding(final EditDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", EditText.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", AppCompatButton.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDialogFragment target = this.target;
    // Calling unbind a second time throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.send = null;

    textView.setOnClickListener(null);
    textView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
