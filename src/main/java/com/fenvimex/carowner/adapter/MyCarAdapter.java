/*
 * Lists the member's cars in a RecyclerView. Each row shows a name built from brand, model and
 * transmission, the car image, a star rating, the completed order count and the status name.
 * Tapping a row opens CarDetailsActivity with the car's ID as the "ID" extra. notifyData replaces
 * the rows for page 1 and appends them for later pages.
 */
package com.fenvimex.carowner.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.mycar.CarDetailsActivity;
import com.fenvimex.carowner.responbean.GetMemberCarListRsp;

import java.util.ArrayList;
import java.util.List;

public class MyCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<GetMemberCarListRsp.ReturnDataBean> list = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_car_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A new listener is made on each bind around the final position. It reads
        // getItem(position) when tapped, so the ID comes from the list as it stands at click time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), CarDetailsActivity.class);
                    intent.putExtra("ID",  getItem(position).ID);
                    view.getContext().startActivity(intent);
            }
        });

        // Parts are joined with tabs: brand "A", model "B" and transmission "C" show as "A\tB\tC".
        // A missing part shows up as the text "null" from string concatenation.
        viewHolder.carName.setText(getItem(position). CarBrandName+"\t"+getItem(position). CarModelName+"\t"+getItem(position). CarTransmissionName);
        Glide.with(viewHolder.CarImage.getContext()).load(getItem(position).CarImage).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.love_car_bg).error(R.drawable.love_car_bg).into(viewHolder.CarImage);
        viewHolder.starDis.setRating(getItem(position).Star);
        // The count sits between fixed prefix and suffix text, so an OrderCount of 3 shows as
        // "已完成订单：3次".
        viewHolder.orderTimes.setText("已完成订单：" + getItem(position).OrderCount + "次");
        viewHolder.carState.setText(getItem(position).StatusName);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * On page 1 the adapter keeps the caller's list object; later pages are added into it, so page
     * 1 with 10 cars and then page 2 with 5 gives 15 rows.
     */
    public void notifyData(List<GetMemberCarListRsp.ReturnDataBean> list, int pageIndex) {
        if (pageIndex == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Public, so code outside the adapter can read a bound car by its position.
     */
    public GetMemberCarListRsp.ReturnDataBean getItem(int position) {
        return list.get(position);
    }
    private OnItemClickListener itemClickListener;

    /**
     * Callback type that takes the car bean for one row; setItemClickListener stores it in
     * itemClickListener.
     */
    public
    interface OnItemClickListener {
        void onItemClick(GetMemberCarListRsp.ReturnDataBean item);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches the row's views; the CarImage field is bound to the R.id.carImg view.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView carName;
        RatingBar starDis;
        TextView orderTimes;
        TextView carState;
        ImageView CarImage;

        public ViewHolder(View itemView) {
            super(itemView);
            carName = itemView.findViewById(R.id.carName);
            orderTimes = itemView.findViewById(R.id.orderTimes);
            carState = itemView.findViewById(R.id.carState);
            CarImage = itemView.findViewById(R.id.carImg);
            starDis = itemView.findViewById(R.id.starDis);
        }
    }
}
