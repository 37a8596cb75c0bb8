/*
 * Shows HotBean subjects as a list that mixes two row kinds. getItemViewType maps subject type 5
 * to an ad row and every other type to type 1, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder checks the holder's class, then either fills the cover, title and
 * rating or loads an ad. Taps on normal rows report only the position to the listener set through
 * setClickListener, which must be set before a normal row is tapped.
 */
package com.dalsator.video_yygs.Adapter;

import android.app.Activity;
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
import com.dalsator.video_yygs.Bean.HotBean;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.View.AdListItemView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PHAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<HotBean.SubjectsBean> subjects=new ArrayList<>();
    public Context context;
    public OnClickItemListener clickListener;

    public PHAdapter(List<HotBean.SubjectsBean> subjects, Context context) {
        this.subjects = subjects;
        this.context = context;
    }

    public void setClickListener(OnClickItemListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Only type 5 maps to view type 5; any other value, such as 0 or 3, maps to 1 and gets a
        // normal row.
        if(subjects.get(position).getType()==5){
            return 5;
        }else{
            return 1;
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rholder, int position) {
        // Branches on the holder class rather than the view type; this matches because
        // onCreateViewHolder builds ViewHolder only for type 1 and AdHOlder otherwise.
        if (rholder instanceof ViewHolder) {
            ViewHolder holder=(ViewHolder) rholder;

                    Glide.with(context).load(subjects.get(position).getCover())
                            .into(holder.icon);
                    holder.name.setText(subjects.get(position).getTitle());
                    // The rating follows a fixed label and is read from the list again on each
                    // bind.
                    holder.rate.setText("评分："+subjects.get(position).getRate());
                    rholder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Only the position is reported; the second argument is always an
                            // empty string.
                            clickListener.onItemClick(position,"");
                        }
                    });



        }else if (rholder instanceof AdHOlder) {
            // The ad view is asked to load on every bind of this row, and the context is cast to
            // Activity, so the adapter needs an Activity context whenever ad rows exist.
            AdHOlder holder = (AdHOlder) rholder;
            //加载ad广告
            holder.ad.loadAd((Activity) context);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Anything other than 1 gets the ad layout, which fits getItemViewType returning only 1 or
        // 5.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ph, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_ad, parent,false);
            return new PHAdapter.AdHOlder(view);
        }
    }
    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter; its fields are
     * package-private so the generated binding can set them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        RoundedImageView icon;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.rate)
        TextView rate;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public class AdHOlder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad)
        AdListItemView ad;

        public AdHOlder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
