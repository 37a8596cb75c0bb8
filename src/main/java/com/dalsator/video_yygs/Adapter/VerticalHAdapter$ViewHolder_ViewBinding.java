/*
 * Assigns the three views of a VerticalHAdapter row to the holder's fields by id and nulls them on
 * unbind; ButterKnife.bind in the holder locates this class by the holder's binary name plus
 * _ViewBinding.
 */
package com.dalsator.video_yygs.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.video_yygs.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VerticalHAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VerticalHAdapter.ViewHolder target;

    @UiThread
    public VerticalHAdapter$ViewHolder_ViewBinding(VerticalHAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the row or the view has a different type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        target.nameVod = Utils.findRequiredViewAsType(source, R.id.vod_name, "field 'nameVod'", TextView.class);
        target.subVid = Utils.findRequiredViewAsType(source, R.id.vid_sub, "field 'subVid'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerticalHAdapter.ViewHolder target = this.target;
        // A repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.nameVod = null;
        target.subVid = null;
    }
}
