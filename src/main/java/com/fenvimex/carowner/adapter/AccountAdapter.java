/*
 * Lists member account entries in a RecyclerView, each row showing time, amount, remark and
 * balance. notifyData replaces the rows for page 1 and appends them for later pages.
 */
package com.fenvimex.carowner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.responbean.GetMemberAccountListRsp;

import java.util.ArrayList;
import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<GetMemberAccountListRsp.ReturnDataBean.MemberAccountListBean> list = new ArrayList<>();
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_account_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder =(ViewHolder)holder;
        viewHolder.CreateTime.setText(getitem(position).CreateTime);
        viewHolder.Money.setText(getitem(position).Money);
        viewHolder.Remark.setText(getitem(position).Remark);
        // Only Balance carries a label prefix; the other fields are shown as received.
        viewHolder.Balance.setText("余额:"+getitem(position).Balance);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * On page 1 the adapter keeps the caller's list object itself, and later pages are added into
     * that same object. For example, page 1 with 10 entries and then page 2 with 10 gives 20 rows.
     * A page above 1 before any page 1 appends to the initial empty list.
     */
    public void notifyData(List<GetMemberAccountListRsp.ReturnDataBean.MemberAccountListBean> list, int pageIndex) {
        if (pageIndex == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the four TextViews once per inflated row so rebinding skips findViewById.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder{
        TextView CreateTime;
        TextView Money;
        TextView Remark;
        TextView Balance;

        public ViewHolder(View itemView) {
            super(itemView);
            CreateTime = itemView.findViewById(R.id.CreateTime);
            Money = itemView.findViewById(R.id.Money);
            Remark = itemView.findViewById(R.id.Remark);
            Balance = itemView.findViewById(R.id.Balance);
        }
    }

    GetMemberAccountListRsp.ReturnDataBean.MemberAccountListBean getitem(int position) {
        return list.get(position);
    }

}
