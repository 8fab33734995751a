/*
 * Lists the trace entries of one order. Each row shows the entry's status tip and its creation
 * time. The constructor installs the caller's list as is, so the field's initial empty list is
 * replaced straight away. Rows are reused through convertView and re-bound on every call.
 */
package com.fenvimex.carowner.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.responbean.GetCarOrderDetailRsp;
import com.fenvimex.carowner.tools.VHUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter {

    List<GetCarOrderDetailRsp.ReturnDataBean.OrderTraceBean> list = new ArrayList<>();

    /**
     * The list is stored without copying, so a null argument would fail at the first getCount.
     */
    public OrderDetailsAdapter(List<GetCarOrderDetailRsp.ReturnDataBean.OrderTraceBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GetCarOrderDetailRsp.ReturnDataBean.OrderTraceBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are identified only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflation happens only when no recycled row is supplied.
            convertView = LinearLayout.inflate(parent.getContext(), R.layout.layout_order_details_item, null);
        }

        TextView StatusTip = VHUtil.ViewHolder.get(convertView, R.id.StatusTip);
        TextView CreateTime = VHUtil.ViewHolder.get(convertView, R.id.CreateTime);

        StatusTip.setText(getItem(position).StatusTip);
        CreateTime.setText(getItem(position).CreateTime);

        return convertView;
    }
}
