/*
 * Backs a RecyclerView of members recommended by the user, loaded page by page. Each row shows a
 * round avatar through Glide with GlideCircleTransform, the member name after a fixed label, the
 * mobile number and the level name. While the avatar loads, the user_default drawable is shown,
 * and header_default replaces it when the load fails. notifyData follows the same paging rule as
 * the order list: page 1 replaces the list and later pages append to it.
 */
package com.fenvimex.carowner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.responbean.GetRecommendMemberListRsp;
import com.fenvimex.carowner.tools.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<GetRecommendMemberListRsp.ReturnDataBean> list = new ArrayList<>();

    /**
     * Indexes straight into the list, so the position must lie within getItemCount.
     */
    GetRecommendMemberListRsp.ReturnDataBean getitem(int position) {
        return list.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recommend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;


        // The circle transform is applied to the loaded image, and DiskCacheStrategy.ALL caches
        // both the source and the transformed result on disk.
        Glide.with(viewHolder.itemView.getContext())
                .load("")
                .transform(new GlideCircleTransform(viewHolder.itemView.getContext()))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.user_default)
                .error(R.drawable.header_default)
                .into(viewHolder.header);


        viewHolder.MemberName.setText("会员名称：" + getitem(position).MemberName);
        viewHolder.MobileNo.setText(getitem(position).MobileNo);
        viewHolder.LevelName.setText(getitem(position).LevelName);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * On page 1 the passed list object becomes the backing list. Later pages are added into it,
     * for example 10 rows and then 10 more give 20.
     */
    public void notifyData(List<GetRecommendMemberListRsp.ReturnDataBean> list, int page) {
        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }


    private static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView header;
        TextView MemberName, MobileNo, LevelName;

        public ViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            MemberName = itemView.findViewById(R.id.MemberName);
            MobileNo = itemView.findViewById(R.id.MobileNo);
            LevelName = itemView.findViewById(R.id.LevelName);
        }
    }
}
