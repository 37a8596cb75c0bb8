/*
 * Shows a source's episodes as RecyclerView rows, one per GatherListBean. Each row shows getNum()
 * and is highlighted when isIsclick() is true. A tap hands the bound position and the same
 * getNum() text to the OnClickItemListener given to setClickListener. The adapter keeps the
 * caller's list as is, so moving the highlight means changing the beans' flags and then notifying
 * the adapter.
 */
package com.dalsator.video_yygs.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;

import java.util.List;

/**
 * Adapter listing a source's episodes by name, highlighting the one whose isclick flag is set.
 */
public class PlayNumAdapter extends RecyclerView.Adapter<PlayNumAdapter.ViewHolder> {
    public Context context;
    public List<EpisodeBean.GatherListBean> gatherList;

    /**
     * Must be set before the first tap, because onClick calls it without a null check and an unset
     * listener throws NullPointerException.
     */
    public OnClickItemListener clickListener;

    public PlayNumAdapter(Context context, List<EpisodeBean.GatherListBean> gatherList) {
        this.context = context;
        this.gatherList = gatherList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_num_play, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.num.setText(gatherList.get(position).getNum());
        // Set on every bind, including to false, because a recycled holder would otherwise keep
        // the previous row's highlight.
        holder.layout.setSelected(gatherList.get(position).isIsclick());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, so the adapter must be
                // notified after any insert or removal to keep taps pointing at the right entry.
                clickListener.onItemClick(position, gatherList.get(position).getNum());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView num;

        @BindView(R.id.layout)
        RelativeLayout layout;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills num and layout from the ids on the @BindView fields; they are null
            // before this call.
            ButterKnife.bind(this, view);
        }
    }

    public void setClickListener(OnClickItemListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; pass an empty list when there are no episodes.
        return gatherList.size();
    }
}
