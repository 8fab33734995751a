/*
 * Shows the member's cars as list rows and can route a tapped car to the right screen from its
 * authorisation status. Each row shows the brand, model and transmission names, the status text
 * and a car image loaded by Glide. notifyData swaps in the whole list. GetMemberCarOwnerAuthDetail
 * sends a request built from the MyApp session values and hands the reply to the inner listener.
 * The listener closes the loading dialog and then opens either the authorisation screen or the car
 * details screen.
 */
package com.fenvimex.carowner.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.mycar.AuthCarActivity;
import com.fenvimex.carowner.mycar.CarDetailsActivity;
import com.fenvimex.carowner.requestbean.GetMemberCarOwnerAuthDetailReq;
import com.fenvimex.carowner.responbean.GetMemberCarOwnerAuthDetailRsp;
import com.fenvimex.carowner.responbean.GetMemberCarOwnerAuthListRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.tools.VHUtil;

import java.util.ArrayList;
import java.util.List;

public class MyCarListAdapter extends BaseAdapter {

    List<GetMemberCarOwnerAuthListRsp.ReturnDataBean> list = new ArrayList<>();

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GetMemberCarOwnerAuthListRsp.ReturnDataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list has no recycled view to reuse; a reused row gets
        // all of its views re-bound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_my_car_list_item_2, null, false);
        }

        TextView carName = VHUtil.ViewHolder.get(convertView, R.id.carName);
        TextView statusName = VHUtil.ViewHolder.get(convertView, R.id.StatusName);
        ImageView CarImage = VHUtil.ViewHolder.get(convertView, R.id.CarImage);

        // The three names are joined with tabs, for example "A\tB\tC", on one text line.
        carName.setText(getItem(position).CarBrandName + "\t" + getItem(position).CarModelName + "\t" + getItem(position).CarTransmissionName);

        statusName.setText(getItem(position).StatusName);

        // While the image loads, and if the load fails, the row shows the love_car_bg drawable, so
        // a reused row never keeps the previous car's picture. DiskCacheStrategy.ALL keeps both
        // the source and the resized image on disk.
        Glide.with(parent.getContext()).load(getItem(position).CarImage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.love_car_bg)
                .error(R.drawable.love_car_bg)
                .into(CarImage);

        return convertView;
    }

    public void notifyData(List<GetMemberCarOwnerAuthListRsp.ReturnDataBean> list) {
        // The caller's list object is kept as it is, not copied, so later changes the caller makes
        // to it appear on the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Shows a loading dialog, then asks for the authorisation detail of ID; CarID is only carried
     * through to the response handler.
     */
    private void GetMemberCarOwnerAuthDetail(Context context, String ID, String CarID) {
        // The dialog stays open until onResponse calls dismissLoading.
        LoadingTools.showLoading(context).show();
        GetMemberCarOwnerAuthDetailReq req = new GetMemberCarOwnerAuthDetailReq();
        // Token and member id are read from the MyApp singleton at call time, so they reflect the
        // current login.
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        req.ID = ID;
        MyApp.getInstance().requestData(req, new listener(context, ID, CarID), new RequestErrorListener(context));
    }

    class listener implements Response.Listener<GetMemberCarOwnerAuthDetailRsp> {
        // ID1用于在已审核通过的状态下传入车辆id
        String ID;
        /**
         * CarID is not sent with the request; it is kept only so the details screen can be opened
         * by car id.
         */
        String CarID;
        Context context;

        listener(Context context, String ID, String CarID) {
            this.context = context;
            this.ID = ID;
            this.CarID = CarID;
        }

        @Override
        public void onResponse(GetMemberCarOwnerAuthDetailRsp response) {
            LoadingTools.dismissLoading();
            // Both the IsOk flag and the success message code must hold for the reply to count as
            // a success; MsgCode is dereferenced, so it must not be null.
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                int status = response.ReturnData.Status;
                // Status 0 or 2 opens the authorisation screen with the returned detail; any other
                // status opens the car details screen keyed by CarID.
                if (status == 0 || status == 2) {
                    Intent intent = new Intent(context, AuthCarActivity.class);
                    intent.putExtra("data", response.ReturnData);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CarDetailsActivity.class);
                    intent.putExtra("ID", CarID);
                    context.startActivity(intent);
                }
            } else {
                // Only the other-login code is handled here: it shows the server message and logs
                // the member out. Any other failure code does nothing visible in this listener.
                if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                    ToastUtil.ToastC(context, response.MsgContent);
                    MyApp.getInstance().logout(context);
                }
            }
        }
    }
}
