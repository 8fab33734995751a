/*
 * Shows the car models of one brand and returns the tapped model to its caller. onCreate reads the
 * brand ID from the IDExtra extra, then requests the model list with that ID plus the app token
 * and member ID from MyApp. The success callback sets the adapter and the click listener together,
 * so clicks only work once data has loaded. A click puts the model under AddCarActivity.CarModel
 * and finishes with RESULT_OK, which BrandActivity reads in onActivityResult.
 */
package com.fenvimex.carowner.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.GetCarModelListReq;
import com.fenvimex.carowner.responbean.GetCarModelListRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.tools.VHUtil;

import java.util.ArrayList;
import java.util.List;

public class CarModeActivity extends BaseActivity {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.rbt)
    TextView rbt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.activity_car_mode)
    LinearLayout activityCarMode;
    private String ID;
    /**
     * Extra key callers must use for the brand ID; BrandActivity fills it from the chosen brand's
     * ID.
     */
    public static String IDExtra = "ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_mode);
        ButterKnife.bind(this);
        // Null if the extra is absent; the value is sent unchanged as BrandID.
        ID = getIntent().getStringExtra(IDExtra);
        title.setText("选择车型");
        GetCarModelList();
    }

    /**
     * Back finishes without setting a result, so BrandActivity sees no RESULT_OK and stays open.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private void GetCarModelList() {
        LoadingTools.showLoading(this).show();
        GetCarModelListReq req = new GetCarModelListReq();
        req.BrandID = ID;
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, new GetCarModelListListener(), new RequestErrorListener(this));
    }
    private class GetCarModelListListener implements Response.Listener<GetCarModelListRsp> {

        @Override
        public void onResponse(final GetCarModelListRsp response) {
            LoadingTools.dismissLoading();
            // On failure the list stays empty and the server message is toasted; the screen
            // remains until back is pressed.
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                list.setAdapter(new ListAdapter(CarModeActivity.this, response.ReturnData));
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        // Reads the model from the response list, the same list the adapter shows,
                        // so the clicked position maps to it directly.
                        intent.putExtra(AddCarActivity.CarModel, response.ReturnData.get(position));
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
            } else {
                ToastUtil.Toast(CarModeActivity.this, response.MsgContent);
            }
        }
    }

    /**
     * Single-type adapter over the response list that reuses convertView. It shares the brand row
     * layout with the letter header hidden.
     */
    private class ListAdapter extends BaseAdapter {
        private List<GetCarModelListRsp.ReturnDataBean> list = new ArrayList<>();
        private Context context;
        private LayoutInflater inflater;

        public ListAdapter(Context context, List<GetCarModelListRsp.ReturnDataBean> returnData) {
            this.context = context;
            this.list = returnData;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public GetCarModelListRsp.ReturnDataBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_city_item, null);
            }

            TextView letter = VHUtil.ViewHolder.get(convertView, R.id.alpha);
            letter.setVisibility(View.GONE);
            TextView city = VHUtil.ViewHolder.get(convertView, R.id.CityName);
            city.setText(getItem(position).Name);
            return convertView;
        }
    }
}
