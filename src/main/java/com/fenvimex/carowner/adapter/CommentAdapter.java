/*
 * Lists the member's rental orders together with any comment on them. Each row shows the car
 * image, car name, pick-up and return times, star rating and comment text. The IsComment flag
 * decides whether the comment block or the noComment prompt is shown. notifyData follows the
 * paging rule: page 1 replaces the rows and later pages append.
 */
package com.fenvimex.carowner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.responbean.GetMemberCommentListRsp;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<GetMemberCommentListRsp.ReturnDataBean> list = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_comment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A new itemClick holding the bind-time position is set on each bind, so a recycled row
        // never keeps a listener for an old position.
        viewHolder.itemView.setOnClickListener(new itemClick(position));
        // love_car_bg is both the placeholder and the error image, so a failed load still leaves
        // an image in place.
        Glide.with(viewHolder.CarImage.getContext()).load(getItem(position).CarImage).fitCenter().error(R.drawable.love_car_bg).placeholder(R.drawable.love_car_bg).into(viewHolder.CarImage);
        // The same Star value drives the RatingBar here and, turned into a string, the starPoint
        // text below.
        viewHolder.starDis.setRating(getItem(position).Star);
        // These two lines always set opposite visibility: IsComment true shows commentLayout and
        // hides noComment, and false does the reverse. Both are set on every bind because rows are
        // recycled.
        viewHolder.commentLayout.setVisibility(getItem(position).IsComment ? View.VISIBLE : View.GONE);
        viewHolder.noComment.setVisibility(getItem(position).IsComment ? View.GONE : View.VISIBLE);
        // The prompt gets its own listener with the same position as the row.
        viewHolder.noComment.setOnClickListener(new itemClick(position));


        viewHolder.CarName.setText(getItem(position).CarName);
        // The rental start and end times come with fixed labels in front of the raw strings.
        viewHolder.RentStartTime.setText( "取车时间:"+getItem(position).RentStartTime);
        viewHolder.RentEndTime.setText( "还车时间:"+getItem(position).RentEndTime);
        viewHolder.CarName.setText(getItem(position).CarName);
        viewHolder.starPoint.setText(getItem(position).Star + "");
        viewHolder.Content.setText(getItem(position).Content);
    }

    /**
     * On page 1 the adapter holds the caller's list object itself; later pages are added into that
     * object with addAll.
     */
    public void notifyData(List<GetMemberCommentListRsp.ReturnDataBean> list, int pageIndex) {
        if (pageIndex == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once at inflation; starDis is the RatingBar and commentLayout is the
     * block that IsComment toggles.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView CarImage;
        TextView CarName;
        RatingBar starDis;
        TextView RentStartTime;
        TextView RentEndTime;
        TextView starPoint;
        TextView Content;
        TextView noComment;
        RelativeLayout commentLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            CarImage = itemView.findViewById(R.id.CarImage);
            CarName = itemView.findViewById(R.id.CarName);
            RentStartTime = itemView.findViewById(R.id.RentStartTime);
            RentEndTime = itemView.findViewById(R.id.RentEndTime);
            starPoint = itemView.findViewById(R.id.starPoint);
            Content = itemView.findViewById(R.id.Content);
            noComment = itemView.findViewById(R.id.noComment);
            starDis = itemView.findViewById(R.id.starDis);
            commentLayout = itemView.findViewById(R.id.commentLayout);

        }
    }


    GetMemberCommentListRsp.ReturnDataBean getItem(int position) {
        return list.get(position);
    }

    /**
     * Stores the position given when it was created, so every row and prompt has its own instance.
     */
    class itemClick implements View.OnClickListener {
        int position;

        itemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
        }
    }

}
