package com.fenvimex.carowner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.responbean.GetMemberLevelListRsp;
import com.fenvimex.carowner.tools.VHUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists membership levels for a single choice. The row tapped last turns yellow, levels with
 * AllowChoose turn blue and the rest gray. changeState keeps the check flags and lastPosition in
 * step, and getChoiceID reads the chosen level back.
 */
public class UpgradeVipAdapter extends BaseAdapter {
    List<GetMemberLevelListRsp.ReturnDataBean> data = new ArrayList<>();
    /**
     * -1 means nothing has been chosen yet.
     */
    private int lastPosition = -1;

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public GetMemberLevelListRsp.ReturnDataBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Expects changeState to have stored a valid position first; with lastPosition still -1 the
     * list lookup throws.
     */
    public String getChoiceID() {
        return data.get(lastPosition).ID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_upgrade_item, null);
        }

        TextView vip = VHUtil.ViewHolder.get(convertView, R.id.vip);
        vip.setText(getItem(position).Name);

        // The check flag wins over AllowChoose, so a chosen level is yellow whatever its
        // AllowChoose value.
        if (getItem(position).check) {
            vip.setBackgroundColor(parent.getContext().getResources().getColor(R.color.yellow));
        } else {
            vip.setBackgroundColor(getItem(position).AllowChoose ? parent.getContext().getResources().getColor(R.color.blue) : parent.getContext().getResources().getColor(R.color.gray));
        }

        return convertView;
    }

    public void notifyData(List<GetMemberLevelListRsp.ReturnDataBean> data) {
        this.data = data;
        for (GetMemberLevelListRsp.ReturnDataBean bean : data) {

        }
        notifyDataSetChanged();
    }

    /**
     * Sets check on the given position only and clears it everywhere else. For example,
     * changeState(2) on four levels leaves only index 2 checked and sets lastPosition to 2. A
     * position outside the list clears every flag but leaves lastPosition at its old value.
     */
    public void changeState(int position) {
        for (int i = 0; i < getCount(); i++) {
            if (i == position) {
                getItem(i).check = true;
                lastPosition = i;
            } else {
                getItem(i).check = false;
            }
        }

        notifyDataSetChanged();
    }
}
