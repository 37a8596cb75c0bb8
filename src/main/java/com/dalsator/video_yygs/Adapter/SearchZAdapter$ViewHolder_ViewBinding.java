/*
 * Binds and releases the single btn view of a SearchZAdapter row; ButterKnife.bind in the holder
 * finds this class by the holder's binary name plus _ViewBinding, so renaming either class breaks
 * the lookup.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;

public class SearchZAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchZAdapter.ViewHolder target;

    @UiThread
    public SearchZAdapter$ViewHolder_ViewBinding(SearchZAdapter.ViewHolder target, View source) {
        this.target = target;

        target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchZAdapter.ViewHolder target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn = null;
    }
}
