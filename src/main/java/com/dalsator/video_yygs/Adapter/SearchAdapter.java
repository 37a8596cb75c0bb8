/*
 * Binds the caller's list of HotBean.SubjectsBean to cards built from item_ph, with covers loaded
 * through Glide. The adapter keeps the list by reference, so callers change it and then notify the
 * adapter. Taps are forwarded only while a listener is set.
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.video_yygs.Bean.HotBean;
import com.dalsator.video_yygs.Interface.OnClickIdListener;
import com.dalsator.video_yygs.R;

import java.util.List;

/**
 * Grid of douban subjects: cover, title and rating (the card of the ranking screen, item_ph). A tap reports onIdClicked(title, position), so
 * the title can be searched by name.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {
    public Context context;
    public List<HotBean.SubjectsBean> subjects;
    /**
     * Optional; while it is null, taps on cards do nothing.
     */
    public OnClickIdListener clickListener;

    public SearchAdapter(Context context, List<HotBean.SubjectsBean> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    public void setClickListener(OnClickIdListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_ph, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HotBean.SubjectsBean bean = subjects.get(position);
        holder.name.setText(bean.getTitle());
        // The rating is kept as the server's text, so a missing rating shows as blank rather than
        // as a number.
        holder.rate.setText(bean.getRate());
        // The gray placeholder also clears a recycled card's old cover until the new image
        // arrives.
        Glide.with(context).load(bean.getCover()).placeholder(R.color.gray).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The title is passed instead of the subject's id, and position is the index at
                // bind time.
                clickListener.onIdClicked(bean.getTitle(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    /**
     * A static holder that looks its views up once, so it keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, rate;
        final ImageView icon;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            rate = view.findViewById(R.id.rate);
            icon = view.findViewById(R.id.icon);
        }
    }
}
