/*
 * Shows one car's trip records as a paged, pull-to-refresh list beneath a map that marks the car's
 * current position. onCreate reads the car id and name from the intent and, when the id is
 * non-empty, sets up the list, requests page one and asks for the car's detail. Track pages come
 * back through parsingJson, and the detail comes back through GetCarDetailListener, which converts
 * the GPS position, moves the camera and places a marker. The marker's info window
 * reverse-geocodes the point into the shared address field, and its navigate button hands that
 * position and address to an installed map app. Each row can open its track in
 * MapTrajectoryActivity or delete the record on the server and then from mList.
 */
package com.fenvimex.carowner.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.android.volley.Response;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.requestbean.DeleteTrackReq;
import com.fenvimex.carowner.requestbean.GetCarDetailReq;
import com.fenvimex.carowner.requestbean.GetCarTrackListReq;
import com.fenvimex.carowner.responbean.GetCarDetailRsp;
import com.fenvimex.carowner.responbean.GetCarTrackListRsp;
import com.fenvimex.carowner.tools.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 行车记录列表
 */
public class DashRecorderActivity extends BaseActivity {
    private static final String TAG = "DashRecorder";
    /**
     * Package names checked with isAppInstall to choose a navigation app; render tries the one in
     * GD_MAP_PACKAGE first.
     */
    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    public static final String GD_MAP_PACKAGE = "com.autonavi.minimap";

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rbt)
    TextView rbt;

    @BindView(R.id.mMapView)
    MapView mMapView;

    @BindView(R.id.mCarDashListView)
    XRecyclerView mCarDashListView;

    /**
     * Sent with every track request; PageIndex is 1-based, and onRefresh sets it back to 1.
     */
    public int PageSize = 10;
    public int PageIndex = 1;
    private DashAdapter mDashAdapter;
    /**
     * Set to the position whose map icon was last tapped.
     */
    private int checkIndex = 0;

    /**
     * Extra keys shared by launcherActivity and onCreate; if one side changes without the other,
     * carId or carName reads as null.
     */
    private static final String INTENT_CAR_ID = "cardId";
    public static final String INTENT_CAR_NAME = "carName";

    private AMap aMap = null;

    /**
     * Last formatted address from reverse geocoding, used by startBaidu and startGD as the
     * destination name; until the first geocode answer arrives it still holds its initial value.
     */
    private String address = "";
    private String carId;
    private String carName;
    /**
     * Rows shown by DashAdapter; parsingJson replaces or extends it and delete removes from it,
     * each followed by an adapter notification.
     */
    private List<GetCarTrackListRsp.ReturnDataBean> mList = new ArrayList<>();

    /**
     * Starts this screen for one car; a null or empty carId makes onCreate stop before any request
     * is sent.
     */
    public static void launcherActivity(Context context, String carId, String carName) {
        Intent intent = new Intent(context, DashRecorderActivity.class);
        intent.putExtra(INTENT_CAR_ID, carId);
        intent.putExtra(INTENT_CAR_NAME, carName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_recorder);
        ButterKnife.bind(this);
        title.setText("行车记录");
        findViewById(R.id.back).setOnClickListener(view -> finish());
        // The MapView gets the saved state here, before the map is fetched; the lifecycle
        // overrides below forward onResume, onPause, onSaveInstanceState and onDestroy to it.
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // 获取传递过来的carId
        carId = getIntent().getStringExtra(INTENT_CAR_ID);
        carName = getIntent().getStringExtra(INTENT_CAR_NAME);
        Log.d("Mira", String.valueOf(carId));

        // Without a car id nothing is loaded: the list gets no adapter and no track or detail
        // request is sent, though the map is still set up.
        if (TextUtils.isEmpty(carId)) {
            return;
        }
        // initList runs before loadData so the adapter and loading listener exist by the time
        // parsingJson or the error path touches them.
        initList();
        loadData(0);
        GetCarDetail();
    }

    /**
     * Requests the car's detail with the token and member id from MyApp; the reply goes to
     * GetCarDetailListener, and null is passed as the error listener.
     */
    private void GetCarDetail() {
        GetCarDetailReq req = new GetCarDetailReq();
        req.CarID = carId;
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, new GetCarDetailListener(), null);
    }

    /**
     * 请求数据
     *
     * @param type
     */
    private void loadData(final int type) {
        // Builds a track request for the current PageIndex and PageSize; type 0 means refresh
        // (list replaced) and type 1 means load-more (rows appended), and the same type reaches
        // parsingJson or the error handler.
        GetCarTrackListReq req = new GetCarTrackListReq();
        req.AppToken = MyApp.getInstance().loginDao.getUser().AppToken;
        req.MemberID = MyApp.getInstance().loginDao.getUser().MemberID;
        req.MemberType = 0;
        req.CarID = carId;
        req.PageIndex = PageIndex;
        req.PageSize = PageSize;

        // On failure the user is told, the refresh or load-more indicator is completed and a
        // failed page is asked for again by the next load-more.
        MyApp.getInstance().requestData(req, rsp -> parsingJson(type, rsp), e -> {
            log("load error");
            ToastUtil.Toast(this, getString(R.string.request_error));
            if (type == 0) mCarDashListView.refreshComplete();
            if (type == 1) {
                mCarDashListView.loadMoreComplete();
                PageIndex--;
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initList() {
        mCarDashListView.setLayoutManager(new LinearLayoutManager(this));
        mDashAdapter = new DashAdapter();
        mCarDashListView.setAdapter(mDashAdapter);
        // Pull-down reloads page 1 with type 0; reaching the end of the list asks for the next
        // page with type 1.
        mCarDashListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                PageIndex = 1;
                loadData(0);
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the response arrives; a failed load-more
                // steps it back.
                PageIndex = PageIndex + 1;
                loadData(1);
            }
        });
    }

    /**
     * 解析json
     *
     * @param type
     * @param rsp
     */
    private void parsingJson(int type, GetCarTrackListRsp rsp) {
        // A refused reply (for example 99997) carries no rows: its message is shown and no row is
        // added.
        if (rsp.getReturnData() == null) {
            ToastUtil.Toast(this, rsp.getMsgContent());
            rsp.setReturnData(new ArrayList<>());
        }
        // Refresh drops the old rows, so this page becomes the whole list: ten rows shown before
        // and ten returned still leaves ten.
        if (type == 0) {    // 下拉刷新
            if (mList.size() > 0) {
                mList.clear();
            }
            mList.addAll(rsp.getReturnData());
            mDashAdapter.notifyDataSetChanged();
            mCarDashListView.refreshComplete();
        } else if (type == 1) { // 上拉加载
            mCarDashListView.loadMoreComplete();
            // Load-more appends and announces only the new range; with 10 rows shown and 4
            // returned this calls notifyItemRangeInserted(10, 4), and an empty page inserts
            // nothing.
            int start = mList.size();
            mList.addAll(rsp.getReturnData());
            mDashAdapter.notifyItemRangeInserted(start, rsp.getReturnData().size());
        }
    }

    /**
     * Binds mList rows into layout_dash_item views; getItemCount follows mList, so each change to
     * mList needs a matching notify call.
     */
    class DashAdapter extends RecyclerView.Adapter<DashAdapter.ViewHolder> {
        @Override
        public DashAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //加载子布局
            return new DashAdapter.ViewHolder(View.inflate(DashRecorderActivity.this, R.layout.layout_dash_item, null));
        }

        @Override
        public void onBindViewHolder(DashAdapter.ViewHolder holder, final int position) {
            GetCarTrackListRsp.ReturnDataBean bean = mList.get(position);
            // Every row shows the car name passed to this screen, not a value taken from the row.
            holder.tvId.setText(carName);
            holder.tvDate.setText(bean.getStartTime());
            holder.tvStart.setText(bean.getStartLocation());
            holder.tvEnd.setText(bean.getEndLocation());
            // Mileage is rounded to two places by milesDecimal and followed by the interval time,
            // e.g. miles 12.5 shows "12.50公里 | " and then the interval.
            holder.tvMileage.setText(milesDecimal(bean.getMiles()) + "公里 | " + bean.getIntervalTime());

            // The map icon records the row as checkIndex, redraws the list and opens that row's
            // track in MapTrajectoryActivity.
            holder.ivToMap.setOnClickListener(view -> {
                checkIndex = position;
                mDashAdapter.notifyDataSetChanged();
                if (mList.size() == 0) {
                    ToastUtil.Toast(DashRecorderActivity.this, "暂无行车记录");
                } else {
                    MapTrajectoryActivity.launcherActivity(DashRecorderActivity.this, mList.get(position));
                }
            });
            // The delete icon sends a delete request for this row; the row leaves the list only
            // after the server reports success.
            holder.ivDelete.setOnClickListener(view -> {
                delete(position);
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {    //一定不要忘记这里要继承RecyclerView.ViewHolder

            private TextView tvId;
            private TextView tvDate;
            private TextView tvStart;
            private TextView tvEnd;
            private TextView tvMileage;
            private LinearLayout llLayout;
            private ImageView ivToMap;
            private ImageView ivDelete;

            /**
             * Looks up each row view once per inflated item so onBindViewHolder can reuse them.
             */
            public ViewHolder(View view) {
                super(view);
                tvId = view.findViewById(R.id.tvId);
                tvDate = view.findViewById(R.id.tvDate);
                tvStart = view.findViewById(R.id.tvStart);
                tvEnd = view.findViewById(R.id.tvEnd);
                tvMileage = view.findViewById(R.id.tvMileage);
                llLayout = view.findViewById(R.id.llLayout);
                ivToMap = view.findViewById(R.id.ivToMap);
                ivDelete = view.findViewById(R.id.ivDelete);
            }
        }
    }

    /**
     * 日志输出
     *
     * @param info
     */
    private void log(String info) {
        Log.i(TAG, info);
    }

    /**
     * 保留两位小数操作
     *
     * @param miles
     * @return
     */
    private String milesDecimal(double miles) {
        // Rounds half up to two decimal places from the double's exact binary value, e.g. 3.14159
        // gives "3.14" and 5 gives "5.00".
        return new BigDecimal(miles).setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * 删除选中的行车记录。
     *
     * @param position
     */
    private void delete(int position) {
        // Only CarID and the row's Id are sent; success needs both IsOk and a MsgCode equal to
        // BaseConstant.requestSucces, and anything else, including a network error, shows a
        // failure toast and keeps the row.
        DeleteTrackReq req = new DeleteTrackReq();
        req.CarID = carId;
        req.Id = mList.get(position).getId();
        MyApp.getInstance().requestData(req,
                rsp -> {
                    if (!(rsp.IsOk && rsp.MsgCode.equals(BaseConstant.requestSucces))) {
                        Toast.makeText(DashRecorderActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Toast.makeText(DashRecorderActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // On success the row is removed locally and the whole list is redrawn, without
                    // reloading the page from the server.
                    mList.remove(position);
                    mDashAdapter.notifyDataSetChanged();
                },
                error -> {
                    Toast.makeText(DashRecorderActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Handles the car detail reply: on success the car's latitude and longitude go through
     * gpsToAMap and are shown on the map; any other reply is ignored.
     */
    class GetCarDetailListener implements Response.Listener<GetCarDetailRsp> {
        @Override
        public void onResponse(GetCarDetailRsp rsp) {
            if (rsp.IsOk && rsp.MsgCode.equals(BaseConstant.requestSucces)) {
                double lat = rsp.ReturnData.Latitude;
                double lng = rsp.ReturnData.Longitude;

                LatLng latLng = gpsToAMap(lat, lng);
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;
                showLocation(latitude, longitude);
            }
        }
    }

    /**
     * GPS to AMap
     *
     * @param latitude
     * @param longitude
     * @return
     */
    private LatLng gpsToAMap(double latitude, double longitude) {
        // Converts one GPS point into the coordinate system the AMap map uses, so it can be placed
        // on the map directly.
        LatLng ggLatLng = new LatLng(latitude, longitude);
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(ggLatLng);
        return converter.convert();
    }

    private void showLocation(double latitude, double longitude) {
        log("当前位置： " + latitude + " " + longitude);
        // Centres the camera on the point at zoom 17 with no tilt or bearing, then marks it.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 17, 0, 0));
        changeMap(cameraUpdate);
        addMarker(latitude, longitude);
    }

    private void addMarker(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // clear removes every earlier marker and overlay, so only the current position stays
        // marked.
        aMap.clear();
        MarkerOptions mMarkerOptions = new MarkerOptions();
        mMarkerOptions.position(latLng);
        mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.nearby_location)));
        Marker marker = aMap.addMarker(mMarkerOptions);
        marker.setTitle("位置");
        marker.setSnippet("描述");

        // One window view is inflated per marker and returned again each time the info window is
        // drawn.
        View mMarkerView = LayoutInflater.from(this).inflate(R.layout.window_location, null);
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // getInfoWindow supplies the whole custom window, and every draw calls render, which
            // starts a new reverse geocode.
            @Override
            public View getInfoWindow(Marker marker) {
                render(latitude, longitude, mMarkerView);
                return mMarkerView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // Opens the info window without waiting for a tap on the marker.
        marker.showInfoWindow();
    }

    /**
     * 渲染mTvAddress定位
     *
     * @param latitude
     * @param longitude
     * @param markerView
     */
    private void render(double latitude, double longitude, View markerView) {
        log("开始渲染");
        TextView mTvAddress = markerView.findViewById(R.id.mTvAddress);
        TextView mTvNavi = markerView.findViewById(R.id.mTvNavi);
        // The address text is filled in later, when the asynchronous reverse geocode answers.
        codeAddress(latitude, longitude, mTvAddress);
        mTvNavi.setOnClickListener(view -> {
            // When both map apps are installed, the one in GD_MAP_PACKAGE is launched; when
            // neither is, a toast says so.
            if (isInstallMap(this)) {
                if (isAppInstall(this, GD_MAP_PACKAGE)) {
                    startGD(latitude, longitude);
                } else if (isAppInstall(this, BAIDU_MAP_PACKAGE)) {
                    startBaidu(latitude, longitude);
                }
            } else {
                Toast.makeText(this, "未安装地图软件", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 编码地址
     *
     * @param latitude
     * @param longitude
     * @param mTvAddress
     */
    private void codeAddress(double latitude, double longitude, TextView mTvAddress) {
        // Reverse-geocodes the point asynchronously; the listener writes the result both into the
        // given TextView and into address.
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                log("onRegeocodeSearched:" + rCode + "address:" + regeocodeResult.getRegeocodeAddress());
                // Only result code 1000 counts as success; any other code, a missing address or an
                // empty formatted address shows 未知地址.
                if (rCode == 1000) {
                    if (regeocodeResult.getRegeocodeAddress() != null) {
                        address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        mTvAddress.setText(!TextUtils.isEmpty(address) ? address : "未知地址");
                    } else {
                        mTvAddress.setText("未知地址");
                    }
                } else {
                    mTvAddress.setText("未知地址");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                log("onGeocodeSearched");
            }
        });
        // The point is already in map coordinates, so the query uses GeocodeSearch.AMAP, with 200
        // passed as the search radius.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(regeocodeQuery);
        log("开始编码");
    }

    private void changeMap(CameraUpdate update) {
        log("aMap:" + aMap);
        // Animates to the update over 500 ms; both callbacks only log.
        aMap.animateCamera(update, 500, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                log("onFinish");
            }

            @Override
            public void onCancel() {
                log("onCancel");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 是否安装了地图软件
     *
     * @param context
     * @return
     */
    public static boolean isInstallMap(Context context) {
        // True when either navigation package is installed.
        return isAppInstall(context, BAIDU_MAP_PACKAGE) || isAppInstall(context, GD_MAP_PACKAGE);
    }

    /**
     * 判断是否安装了指定包名的软件
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isAppInstall(Context context, String packageName) {
        // Walks the full installed-package list and compares names exactly; returns false when
        // none matches.
        List<PackageInfo> packageInfoList = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            if (packageInfoList.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动百度地图导航
     */
    public void startBaidu(double latitude, double longitude) {
        // The address is encoded, so characters such as '&' or '|' inside it stay in the name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + Uri.encode(address) + "&mode=driving"));
        startActivity(intent);
    }

    /**
     * 启动高德地图导航
     */
    public void startGD(double latitude, double longitude) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The destination is given as dlat/dlon with the geocoded address as dname; dev=0 and t=0
        // are passed as they stand.
        intent.setData(Uri.parse("amapuri://route/plan/?dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(address) + "&dev=0&t=0"));
        startActivity(intent);
    }
}
