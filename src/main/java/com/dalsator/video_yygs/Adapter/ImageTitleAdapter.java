/*
 * Feeds a banner carousel with video entries. The banner library asks onCreateHolder for a holder
 * inflated from the banner image-title layout. onBindView then fills that holder with one video's
 * slide picture, name and subtitle. Taps and long presses on the picture send the video's data and
 * position to the listener given at construction, so that listener has to exist before the banner
 * binds any page.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageTitleAdapter extends BannerAdapter<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean, ImageTitleAdapter.ImageTitleHolder> {
    public Context context;
    public OnClickIdListener clickListener;
    /**
     * The data list goes straight to the base banner adapter; context is kept for Glide image
     * loads and clickListener for both image callbacks.
     */
    public ImageTitleAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> data, Context context,OnClickIdListener clickListener) {
        super(data);
        this.context = context;
        this.clickListener = clickListener;
    }
    public class ImageTitleHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView subView;

        /**
         * Looks up the three views once per holder, so each bind only sets their content.
         */
        public ImageTitleHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.bannerTitle);
            subView = view.findViewById(R.id.vod_sub);
        }
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, final HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean video, int position, int size) {
        // Loads the slide picture (vod_pic_slide), not the regular poster, into the banner image.
        Glide.with(context).load(video.getVod_pic_slide()).into(holder.imageView);
        holder.titleView.setText(video.getVod_name());
        holder.subView.setText(video.getVod_sub());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a null view here, while NewVodAdapter passes the tapped view; position is
                // the index the banner gave this bind.
                clickListener.onViewIdClicked(null,video.getVod_id(),video.getVod_name(), position);
            }
        });


        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onIdClicked(video.getVod_name(), position);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            }
        });


    }


}
