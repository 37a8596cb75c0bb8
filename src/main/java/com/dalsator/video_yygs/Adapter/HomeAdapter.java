/*
 * Shows a vertical list of categories, each row with a tappable title and its own nested
 * three-column grid of that category's videos. onBindViewHolder builds a fresh HomeAdapters for
 * every row and hands it the listener held here, so setOnClickItemListener has to be called before
 * rows bind for video taps to reach it. Tapping a title opens MoreActivity with the category id
 * under the extra "moduleId".
 */
package com.dalsator.video_yygs.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.video_yygs.Activity.MoreActivity;
import com.dalsator.video_yygs.Bean.HomeBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.GridSpacingItemDecoration;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    public Context context;
    public List<HomeBean.DataBean.CategoriesBean> categories;
    public OnClickItemListener listener;
    public HomeAdapter(Context context, List<HomeBean.DataBean.CategoriesBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(@NonNull HomeAdapter.ViewHolder holder, int position) {
        holder.title.setText(categories.get(position).getName());
        // The position is captured when the row binds, and the category is looked up in the list
        // again only when the title is tapped.
        holder.title.setOnClickListener(v -> context.startActivity(new Intent(context, MoreActivity.class).putExtra("moduleId", categories.get(position).getId())));
        // A new three-column grid layout manager replaces the previous one on every bind,
        // including for recycled rows.
        holder.recycler.setLayoutManager(new GridLayoutManager(context,3));
        // The spacing is added on the first bind only; a rebound holder keeps the one it has.
        if (holder.recycler.getItemDecorationCount() == 0) {
            holder.recycler.addItemDecoration(new GridSpacingItemDecoration(900, false));
        }
        // The nested adapter is created on each bind, so a recycled row shows the new category's
        // videos and takes the listener as it is now; a listener set later does not reach rows
        // already bound.
        HomeAdapters adapters = new HomeAdapters(context, categories.get(position).getVideos());
        adapters.setOnClickItemListener(listener);
        holder.recycler.setAdapter(adapters);
    }

//加载布局

    @NonNull
    @Override
    public HomeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(view);
    }
    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }
//item个数

    @Override
    public int getItemCount() {
        // The list passed to the constructor is stored as given, so the count follows its current
        // contents.
        return categories.size();
    }
//定义ViewHolder类

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.ads)
        FrameLayout ads;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills title, recycler and ads through the matching ViewBinding class; a missing id
            // in item_home makes this throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
