/*
 * Binds recommended videos from NewVideoListBean into rows of the new-video item layout. It uses
 * the same name, poster, three-actor and remarks display as MoreVodAdapter. Here the click
 * listener is set afterwards through setClickListener, and both click paths check it for null, so
 * rows can be shown and pressed before a listener exists. Taps pass the tapped view with the id,
 * name and position; long presses pass the name and position.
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
import com.dalsator.video_yygs.Bean.NewVideoListBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class NewVodAdapter extends RecyclerView.Adapter<NewVodAdapter.VodViewHolder> {
    public List<NewVideoListBean.DataBean.RecommendListBean> beans;
    public Context context;

    public OnClickIdListener clickListener;


    /**
     * The listener is not taken here; call setClickListener to receive row events.
     */
    public NewVodAdapter(List<NewVideoListBean.DataBean.RecommendListBean> beans, Context context) {
        this.beans = beans;
        this.context = context;
    }

    @NonNull
    @Override
    public VodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_video, parent, false);
        VodViewHolder vodViewHolder = new VodViewHolder(view);
        return vodViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull VodViewHolder holder, int position) {
        // Kept final so the click lambdas below can capture it.
        final NewVideoListBean.DataBean.RecommendListBean bean = beans.get(position);
        holder.name.setText(bean.getVod_name());


        Glide.with(context).load(bean.getVod_pic()).placeholder(R.color.gray).into(holder.icon);
        String actor=bean.getVod_actor();
        // Keeps at most the first three comma-separated actor names, joined with spaces: "A,B,C,D"
        // shows as "A B C", and a value with no comma is left as it is.
        if(actor.contains(",")){
            String[] actors=actor.split(",");
            String actorData =  String.join(" ", Arrays.copyOfRange(actors, 0, Math.min(3, actors.length)));
            actor=actorData;
        }
        holder.actorVod.setText(actor);

        holder.remarksVod.setText(bean.getVod_remarks());

        // The lambda hands this adapter to the static clickItem, which reads clickListener at tap
        // time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(view -> clickItem(this, bean, position, view));
        // Long presses likewise do nothing while no listener is set.
        holder.itemView.setOnLongClickListener(view -> notifyLongClick(bean, position, view));


    }


    @Override
    public int getItemCount() {
        return beans.size();
    }

    public static class VodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.icon)
        public RoundedImageView icon;

        @BindView(R.id.vod_actor)
        public TextView actorVod;

        @BindView(R.id.vod_remarks)
        public TextView remarksVod;

        public VodViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Can be called at any time, even after rows are bound, because both click handlers read the
     * field when pressed; passing null makes rows ignore presses.
     */
    public void setClickListener(OnClickIdListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Returns true whether or not a listener is set, consuming the long press so no ordinary click
     * follows.
     */
    boolean notifyLongClick(NewVideoListBean.DataBean.RecommendListBean bean, int position, View view) {
        if (clickListener != null) {
            clickListener.onIdClicked(bean.getVod_name(), position);
        }
        return true;
    }

    /**
     * Static, so it reaches the listener through the adapter passed in; with no listener the tap
     * is ignored.
     */
    private static void clickItem(NewVodAdapter newVodAdapter, NewVideoListBean.DataBean.RecommendListBean bean, int position, View view) {
        if (newVodAdapter.clickListener != null) {
            newVodAdapter.clickListener.onViewIdClicked(view, bean.getVod_id(), bean.getVod_name(), position);
        }
    }


}
