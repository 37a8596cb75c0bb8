/*
 * Binds the VideosBean items of HomeTowNavVideoBean to item_new_video cards showing name, cover,
 * up to three actors and remarks. It works like HorizontaListlmgVerticalAdapter but takes the
 * sibling bean type. Clicks go to the OnClickIdListener given to the constructor: a tap sends a
 * null view, the id, the name and the bound position, and a long press sends the name and
 * position.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

//垂直列表列出垂直图标
public class HorizontaVerticalAdapter extends RecyclerView.Adapter<HorizontaVerticalAdapter.HorizontalListViewHolder> {
    public Context context;//上下文
    public OnClickIdListener listener;//默认的ID点击
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos;//列表
    public HorizontaVerticalAdapter( Context context, List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos, OnClickIdListener listener) {
        this.context=context;
        this.listener = listener;
        this.videos = videos;
    }

    //加载布局
    @NonNull
    @Override
    public HorizontaVerticalAdapter.HorizontalListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_video, parent, false);
        return new HorizontalListViewHolder(view);
    }
    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull HorizontaVerticalAdapter.HorizontalListViewHolder holder, int position) {
        HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean video = videos.get(position);
        //名称
        holder.name.setText(video.getVod_name());
        //图片
        Glide.with(context).load(video.getVod_pic()).placeholder(R.color.gray).into(holder.icon);
        //演员
        String vodActor = video.getVod_actor();
        // The actor text is shortened only when it has commas, to the first three names joined by
        // spaces; for example "X,Y" stays two names as "X Y", while "A,B,C,D,E" becomes "A B C".
        if (vodActor.contains(",")) {
            String[] actors = vodActor.split(",");
            String firstThreeActors = String.join(" ", Arrays.copyOfRange(actors, 0, Math.min(3, actors.length)));
            vodActor = firstThreeActors;
        }
        holder.actorVod.setText(vodActor);
        //状态
        holder.remarksVod.setText(video.getVod_remarks());
        // position is fixed when the card binds, so a card that moves without being rebound
        // reports its old index; listener must not be null because no check is made.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.onViewIdClicked(null,video.getVod_id(),video.getVod_name(),position);//执行点击
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onIdClicked(video.getVod_name(),position);//执行点击
                // Because the long press is consumed, no tap event follows it.
                return true;//返回true，表示长按事件已处理
            }
        });
    }
    @Override
    public int getItemCount() {
        // Follows the list passed to the constructor, which is stored without copying.
        return videos.size();
    }
    /**
     * Static nested holder; ButterKnife.bind fills its four fields by id through the matching
     * ViewBinding class.
     */
    public static class HorizontalListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.vod_actor)
        public TextView actorVod;
        @BindView(R.id.vod_remarks)
        public TextView remarksVod;
        @BindView(R.id.icon)
        public RoundedImageView icon;
        public HorizontalListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
