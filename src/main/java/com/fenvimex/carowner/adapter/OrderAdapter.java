/*
 * Backs a RecyclerView of the member's rental orders, loaded page by page. Each row shows the car
 * image and name, the pickup and return times, the total price and the order status. The status
 * also picks the row's background colour. Tapping a row opens OrderDetailsActivity for that
 * order's OrderNo. notifyData replaces the list on page 1 and appends to it for later pages.
 */
package com.fenvimex.carowner.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.myorder.OrderDetailsActivity;
import com.fenvimex.carowner.responbean.GetCarOwnerOrderListRsp;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GetCarOwnerOrderListRsp.ReturnDataBean> list = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new OrderAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_order_item, parent, false));
    }

    private GetCarOwnerOrderListRsp.ReturnDataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // A new click listener is set on each bind. It keeps the bound position and looks that row
        // up in the current list when tapped.
        viewHolder.itemView.setOnClickListener(new itemClick(position));

        Glide.with(viewHolder.CarImage.getContext())
                .load(getItem(position).CarImage)
                .into(viewHolder.CarImage);
        viewHolder.CarName.setText(getItem(position).CarName);

        viewHolder.RentEndTime.setText(getItem(position).RentEndTime);
        viewHolder.RentStartTime.setText(getItem(position).RentStartTime);
        // The price is shown with the 元 suffix appended; for example, TotalRentPrice 300 displays
        // as "300元".
        viewHolder.pay.setText(getItem(position).TotalRentPrice + "元");

        viewHolder.orderState.setText(getItem(position).OrderStatusName);
        viewHolder.OrderStatus.setBackgroundResource(statusBackground(getItem(position).OrderStatus));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Page 1 adopts the passed list object itself. Later pages are added into that same object, so
     * the first page's list grows as more pages arrive.
     */
    public void notifyData(List<GetCarOwnerOrderListRsp.ReturnDataBean> list, int page) {

        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }

        notifyDataSetChanged();
    }

    /**
     * Status 11 gives the blue background and 12 the gray one; any other value, for example 5,
     * falls through to red.
     */
    int statusBackground(int orderStatus) {
        return orderStatus == 11 ? R.drawable.order_item_blue : orderStatus == 12 ? R.drawable.order_item_gray : R.drawable.order_item_red;
    }

    class itemClick implements View.OnClickListener {

        int position;

        itemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), OrderDetailsActivity.class);
            // Only the order number is passed on; the details screen works from it.
            intent.putExtra("OrderNo", getItem(position).OrderNo);
            v.getContext().startActivity(intent);
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView CarName, orderState, RentStartTime, RentEndTime, pay;
        private ImageView CarImage;
        private LinearLayout OrderStatus;

        public ViewHolder(View itemView) {
            super(itemView);

            CarName = itemView.findViewById(R.id.carName);
            orderState = itemView.findViewById(R.id.orderState);
            // RentStartTime binds to the getCarTime view and RentEndTime to returnCarTime.
            RentStartTime = itemView.findViewById(R.id.getCarTime);
            RentEndTime = itemView.findViewById(R.id.returnCarTime);
            CarImage = itemView.findViewById(R.id.CarImage);
            OrderStatus = itemView.findViewById(R.id.OrderStatus);
            pay = itemView.findViewById(R.id.pay);
        }
    }
}
