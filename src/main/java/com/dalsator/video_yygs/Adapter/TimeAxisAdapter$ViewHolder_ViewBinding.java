/*
 * Looks up the four views of a TimeAxisAdapter row by id, stores them in the holder's fields, and
 * clears them again on unbind. ButterKnife.bind in the holder reaches this class through the
 * holder's binary name plus _ViewBinding.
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

public class TimeAxisAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TimeAxisAdapter.ViewHolder target;

    @UiThread
    public TimeAxisAdapter$ViewHolder_ViewBinding(TimeAxisAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the row layout
        // must keep all four ids with these view types.
        target.updateVod = Utils.findRequiredViewAsType(source, R.id.vod_update, "field 'updateVod'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        target.nameVod = Utils.findRequiredViewAsType(source, R.id.vod_name, "field 'nameVod'", TextView.class);
        target.subVid = Utils.findRequiredViewAsType(source, R.id.vid_sub, "field 'subVid'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeAxisAdapter.ViewHolder target = this.target;
        // Unbinding twice throws rather than passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateVod = null;
        target.image = null;
        target.nameVod = null;
        target.subVid = null;
    }
}
