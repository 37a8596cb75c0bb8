/*
 * Shows a category's videos in a RecyclerView as cards, each as wide as half the screen after a 40
 * dp margin. Each bind fills the release date, the name and the subtitle, or up to three actors in
 * place of the subtitle. It then loads the slide image with Glide, sizes both the card and the
 * image from the screen width, and wires click and long click to the shared OnClickIdListener.
 */
package com.dalsator.video_yygs.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.HomeTowNavVideoBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.DensityUtil;
import com.dalsator.video_yygs.Util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class TimeAxisAdapter extends RecyclerView.Adapter<TimeAxisAdapter.ViewHolder> {
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos;
    public OnClickIdListener clickListener; // 点击监听器
    public Context context;

    public TimeAxisAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos, Context context, OnClickIdListener clickListener) {
        this.videos = videos;
        this.clickListener = clickListener;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_axis, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean video = videos.get(position);
        // 设置数据到视图组件
        holder.updateVod.setText(video.getVod_pubdate());
        holder.nameVod.setText(video.getVod_name());
        holder.subVid.setText(video.getVod_sub());
        // When the subtitle is empty, up to three comma-separated actors joined by spaces replace
        // it; for example A,B,C,D becomes A B C, and a value without commas is shown unchanged.
        if (StringUtil.isEmpty(video.getVod_sub())) {
            String actor = video.getVod_actor();
            if (actor.contains(",")) {
                String[] actors = actor.split(",");
                actor = String.join(" ", Arrays.copyOfRange(actors, 0, Math.min(3, actors.length)));
            }
            holder.subVid.setText(actor);
        }
        // An empty release date is replaced with a fixed prompt text, so the field is never blank.
        if (StringUtil.isEmpty(video.getVod_pubdate())) {
            holder.updateVod.setText("请设置cms上映时间");
        }

        // 加载图片到ImageView
        Glide.with(context)
                .load(video.getVod_pic_slide())
                .placeholder(R.color.gray)
                .into(holder.image);
        Resources resources = context.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int marginInPixels = DensityUtil.dp2px(context, 40.0f);
        int availableWidth = screenWidth - marginInPixels;

        // Example: on a 1080 px screen where 40 dp comes to 120 px, availableWidth is 960 and each
        // card is 480 px wide.
        int desiredWidth = availableWidth / 2;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The width is set on every bind because recycled item views keep whatever layout params
        // they last had.
        layoutParams.width = desiredWidth;
        holder.itemView.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams imgLayoutParams = holder.image.getLayoutParams();
        int SLIDE_IMAGE_WIDTH = 1920;
        int SLIDE_IMAGE_HEIGHT = 900;
        // The height keeps the 1920 by 900 slide ratio at the card width: with 960 px available
        // this gives 480 / 1920 * 900 = 225 px. Dividing by 2.0f first keeps the math in float; in
        // integer math 480 / 1920 would give zero.
        imgLayoutParams.height = (int) (availableWidth / 2.0f / SLIDE_IMAGE_WIDTH * SLIDE_IMAGE_HEIGHT);
        holder.image.setLayoutParams(imgLayoutParams);

        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click passes no view, plus the video id, the name and the position given to
                // this bind.
                clickListener.onViewIdClicked(null, video.getVod_id(), video.getVod_name(), position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press reports only the name and the position, and returns true so no
                // click follows.
                clickListener.onIdClicked(video.getVod_name(), position);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * The holder fields are filled by TimeAxisAdapter$ViewHolder_ViewBinding when ButterKnife.bind
     * runs in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vod_update)
        public TextView updateVod;
        @BindView(R.id.image)
        public RoundedImageView image;
        @BindView(R.id.vod_name)
        public TextView nameVod;
        @BindView(R.id.vid_sub)
        public TextView subVid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
