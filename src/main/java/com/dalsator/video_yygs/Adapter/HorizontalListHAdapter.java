/*
 * Shows video cards whose width is half the screen width minus 40dp, each with a slide image, a
 * name and a subtitle. On every bind the card width and image height are recomputed from the
 * screen width. The subtitle falls back to up to three actors when vod_sub is empty. Taps and long
 * presses go to the OnClickIdListener given to the constructor, together with the bound position.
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
import com.dalsator.video_yygs.Util.DensityUtil;
import com.dalsator.video_yygs.Util.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class HorizontalListHAdapter extends RecyclerView.Adapter<HorizontalListHAdapter.ViewHHolder> {
    public List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean> videos;//列表
    public Context context;//上下文
    public OnClickIdListener listener;//默认的ID点击
    public HorizontalListHAdapter(List<HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean>videos,Context context,OnClickIdListener listener) {
        this.videos=videos;
        this.context=context;
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The second parameter is the view type despite its name; every item uses the one layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizontal_h_list, viewGroup, false);
        return new ViewHHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHHolder viewHolder, int position) {
        HomeTowNavVideoBean.DataBean.CategoriesBean.VideosBean video = videos.get(position);
        //名称
        viewHolder.nameVod.setText(video.getVod_name());
        //描述
        viewHolder.subVid.setText(video.getVod_sub());
        //如果没数据
        if(StringUtil.isEmpty(video.getVod_sub())){
            String vodActor = video.getVod_actor();
            if (vodActor.contains(",")) {
                String[] actors = vodActor.split(",");
                String firstThreeActors = String.join(" ", Arrays.copyOfRange(actors, 0, Math.min(3, actors.length)));
                vodActor = firstThreeActors;
            }
            viewHolder.subVid.setText(vodActor);
        }
        //加载图片
        Glide.with(context).load(video.getVod_pic_slide()).placeholder(R.color.gray).into(viewHolder.image);
        // Example: if the screen is 1080 px and dp2px gives 120 for 40dp, 960 remains. Each card
        // is then 480 px wide and the image is (int) (960 / 2 / 1920 * 900) = 225 px tall, which
        // scales the card width by 900/1920.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenWidth=screenWidth - DensityUtil.dp2px(context,40.0F);
        int newWidth = screenWidth / 2;//设置列数
        // 设置宽度
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        layoutParams.width = newWidth;
        viewHolder.itemView.setLayoutParams(layoutParams);
        // 计算图片高度
        ViewGroup.LayoutParams imgLayoutParams = viewHolder.image.getLayoutParams();
        // The float result is truncated to whole pixels by the cast.
        imgLayoutParams.height = (int) (screenWidth / 2.0F / 1920.0F * 900.0F);
        // 设置图片高度
        viewHolder.image.setLayoutParams(imgLayoutParams);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, and listener is called without a null check,
                // so the constructor needs a non-null listener.
                listener.onViewIdClicked(null,video.getVod_id(),video.getVod_name(),position);//执行点击
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onIdClicked(video.getVod_name(),position);//执行点击
                return true;//返回true，表示长按事件已处理
            }
        });
    }


    @Override
    public int getItemCount() {
        return videos.size();
    }
    /**
     * An inner class, so each holder keeps a reference to its adapter; its fields are filled
     * through the matching ViewBinding class.
     */
    public class ViewHHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public RoundedImageView image;
        @BindView(R.id.vod_name)
        public TextView nameVod;
        @BindView(R.id.vid_sub)
        public TextView subVid;
        public ViewHHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
