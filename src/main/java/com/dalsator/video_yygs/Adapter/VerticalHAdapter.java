/*
 * Lists a category's videos in a RecyclerView with a name, a subtitle or actors, and a
 * Glide-loaded slide image whose height is derived from half the screen width. Clicks and long
 * clicks go to the shared OnClickIdListener along with the position given to the bind. Only the
 * image height is set here; the item width comes from the row layout item_horizontal_h_list.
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
import com.dalsator.video_yygs.Util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class VerticalHAdapter extends RecyclerView.Adapter<VerticalHAdapter.ViewHolder> {
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos;
    public OnClickIdListener clickListener; // 点击监听器
    public Context context;

    public VerticalHAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos, Context context, OnClickIdListener clickListener) {
        this.videos = videos;
        this.clickListener = clickListener;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_h_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean video = videos.get(position);
        // 设置数据到视图组件
        holder.nameVod.setText(video.getVod_name());
        holder.subVid.setText(video.getVod_sub());
        // An empty subtitle is replaced by at most three actors split on commas and joined with
        // spaces; for example A,B,C,D shows A B C.
        if (StringUtil.isEmpty(video.getVod_sub())) {
            String actor = video.getVod_actor();
            if (actor.contains(",")) {
                String[] actors = actor.split(",");
                actor = String.join(" ", Arrays.copyOfRange(actors, 0, Math.min(3, actors.length)));
            }
            holder.subVid.setText(actor);
        }

        // 加载图片到ImageView
        Glide.with(context)
                .load(video.getVod_pic_slide())
                .placeholder(R.color.gray)
                .into(holder.image);
        Resources resources = this.context.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;

        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        int SLIDE_IMAGE_WIDTH = 1920;
        int SLIDE_IMAGE_HEIGHT = 900;
        // Keeps the 1920 by 900 ratio at half the screen width: on a 1080 px screen, 1080 / 2.0 /
        // 1920 * 900 = 253.125, which is truncated to 253 px. The float divisor stops integer
        // division from yielding zero.
        layoutParams.height = (int) (screenWidth / 2.0f / SLIDE_IMAGE_WIDTH * SLIDE_IMAGE_HEIGHT);
        holder.image.setLayoutParams(layoutParams);

        // 设置item的点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click reports no view, plus the video id, the name and the position given to
                // this bind.
                clickListener.onViewIdClicked(null, video.getVod_id(), video.getVod_name(), position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.onIdClicked(video.getVod_name(), position);
                // Returning true consumes the long press, so the click handler does not also run.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the live list; changing the list needs a matching notify call on the
        // adapter.
        return videos.size();
    }

    /**
     * The fields are assigned by VerticalHAdapter$ViewHolder_ViewBinding through ButterKnife.bind
     * in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
