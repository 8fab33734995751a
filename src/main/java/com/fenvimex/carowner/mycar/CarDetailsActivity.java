/*
 * Shows the details of one owner car. On creation it reads the car ID from the launching intent,
 * sets up the image pager, the description WebView and a map with gestures turned off, then sends
 * a detail request. That request's listener fills every view, drops a marker and inflates one of
 * three status panels into stateLayout. The last successful reply is kept in detailRsp, which the
 * share, map, rent, use and cancel handlers all read. Cancelling the rent, or the rent screen
 * returning OK, runs the detail request again to refresh the page.
 */
package com.fenvimex.carowner.mycar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.CarImageAdapter;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.dialog.ShareBottomDialog;
import com.fenvimex.carowner.requestbean.CancelCarRentReq;
import com.fenvimex.carowner.requestbean.GetCarDetailReq;
import com.fenvimex.carowner.responbean.CancelCarRentRsp;
import com.fenvimex.carowner.responbean.GetCarDetailRsp;
import com.fenvimex.carowner.tools.GlideCircleTransform;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;

import java.util.List;

//车辆详情
public class CarDetailsActivity extends BaseActivity {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.carCollect)
    TextView carCollect;
    @BindView(R.id.carShare)
    TextView carShare;
    @BindView(R.id.rollPager)
    RollPagerView rollPager;
    @BindView(R.id.RentPrice)
    TextView RentPrice;
    @BindView(R.id.carNum)
    TextView carNum;
    @BindView(R.id.carTitle)
    TextView carTitle;
    @BindView(R.id.carType)
    TextView carType;
    @BindView(R.id.star)
    RatingBar star;
    @BindView(R.id.stateLayout)
    LinearLayout stateLayout;
    @BindView(R.id.Description)
    WebView Description;
    @BindView(R.id.car_details_1)
    TextView carDetails1;
    @BindView(R.id.car_details_2)
    TextView carDetails2;
    @BindView(R.id.car_details_3)
    TextView carDetails3;
    @BindView(R.id.car_details_4)
    TextView carDetails4;
    @BindView(R.id.car_details_5)
    TextView carDetails5;
    @BindView(R.id.rentTime)
    TextView rentTime;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.starDis)
    RatingBar starDis;
    @BindView(R.id.starPoint)
    TextView starPoint;
    @BindView(R.id.stopRent)
    TextView stopRent;
    @BindView(R.id.mapLayout)
    LinearLayout mapLayout;
    /**
     * Car ID from the "ID" intent extra; sent as CarID in both the detail and cancel requests and
     * passed on to the rent and use screens.
     */
    private String ID;
    private CarImageAdapter adapter;
    /**
     * Map controller, fetched once in initView; the detail listener uses it without a null check,
     * so initView must run before any reply arrives, as onCreate ensures.
     */
    private AMap aMap;
    private MarkerOptions markerOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_details);
        ButterKnife.bind(this);
        title.setText("车辆详情");
        // The MapView gets its own onCreate with the saved state before initView reads its map.
        map.onCreate(savedInstanceState);
        ID = getIntent().getStringExtra("ID");
        setupWebView(Description);
        adapter = new CarImageAdapter(rollPager);
        rollPager.setAdapter(adapter);
        rollPager.setHintView(new ColorPointHintView(this, 0xFF004EA2, Color.WHITE));
        // initView comes before GetCarDetail so aMap is set by the time the listener adds the map
        // click listener and the marker.
        initView();
        GetCarDetail();
    }

    // The MapView follows the activity's resume, pause and destroy, so it releases its map.
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    /**
     * Shows the loading dialog and sends the detail request with the car ID and MyApp's app token
     * and member ID; GetCarDetailListener dismisses the dialog on a reply. Called from onCreate,
     * after a successful cancel and after the rent screen returns OK.
     */
    private void GetCarDetail() {
        LoadingTools.showLoading(CarDetailsActivity.this).show();
        GetCarDetailReq req = new GetCarDetailReq();
        req.CarID = ID;
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, new GetCarDetailListener(), new RequestErrorListener(CarDetailsActivity.this));
    }

    /**
     * Bound by the generated view binding to the back, share and stop-rent views; each click is
     * routed by view ID.
     */
    @OnClick({R.id.back, R.id.stopRent, R.id.carShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.carShare://分享
                share();
                break;
            case R.id.stopRent://取消出租

                CancelCarRent();
                break;
        }
    }

    /**
     * Opens the rent screen with the car ID and the car's coordinates from detailRsp, using
     * request code 911 so onActivityResult can reload details when that screen returns OK. It is
     * only attached in the default status panel, which exists only after a successful reply, so
     * detailRsp is set.
     */
    class rentCar implements View.OnClickListener{
        @Override
        public void onClick(View view){
            Intent intent = new Intent(CarDetailsActivity.this, RentMyCarActivity.class);
            intent.putExtra("CarID", ID);
            intent.putExtra("Latitude", detailRsp.Latitude);
            intent.putExtra("Longitude", detailRsp.Longitude);
            startActivityForResult(intent,911);
        }
    }

    /**
     * Opens the Bluetooth screen with the car ID and plate number; like rentCar, it is only
     * attached in the default panel, after detailRsp is set.
     */
    class useCar implements View.OnClickListener{
        @Override
        public void onClick(View view){
            Intent intent = new Intent(CarDetailsActivity.this,BlueToothActivity.class);
            intent.putExtra("CarID",ID);
            intent.putExtra("carName",detailRsp.CarNo);
            startActivity(intent);
        }

    }

    /**
     * On success it broadcasts MyCarFragment.refresh through LocalBroadcastManager, where that list
     * listens, then fetches this car's details again so the status panel updates. When MsgCode is
     * the other-login code it shows the server message and logs out; any other failure only closes
     * the loading dialog.
     */
    class CancelCarRentListener implements Response.Listener<CancelCarRentRsp> {
        @Override
        public void onResponse(CancelCarRentRsp response) {
            LoadingTools.dismissLoading();
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                LocalBroadcastManager.getInstance(CarDetailsActivity.this).sendBroadcast(new Intent(MyCarFragment.refresh));
                GetCarDetail();
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(CarDetailsActivity.this, response.MsgContent);
                MyApp.getInstance().logout(CarDetailsActivity.this);
            }
        }
    }

    /**
     * Sends the cancel request for ID with the same token and member ID as the detail request and
     * shows the same loading dialog, which CancelCarRentListener closes.
     */
    void CancelCarRent() {
        LoadingTools.showLoading(CarDetailsActivity.this).show();
        CancelCarRentReq req = new CancelCarRentReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        req.CarID = ID;
        MyApp.getInstance().requestData(req, new CancelCarRentListener(), new RequestErrorListener(CarDetailsActivity.this));
    }

    /**
     * Handles the detail reply. On success it stores ReturnData, refreshes the pager, texts,
     * rating and description, and drops a marker at the car's coordinates. It then clears
     * stateLayout and inflates a status panel chosen by Status.
     */
    class GetCarDetailListener implements Response.Listener<GetCarDetailRsp> {
        @Override
        public void onResponse(GetCarDetailRsp response) {
            LoadingTools.dismissLoading();
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                aMap.setOnMapClickListener(new mapClick());
                // Stored before any panel is built, so the click handlers attached below, as well
                // as share and the map tap, see the new data.
                detailRsp = response.ReturnData;
                adapter.notifyData(response.ReturnData.ImageList);
                carTitle.setText(response.ReturnData.Name);
                carNum.setText(response.ReturnData.CarNo);
                star.setRating(response.ReturnData.Star);
                // For example, a RentPrice of 15 shows as "¥15/小时".
                RentPrice.setText("¥" + response.ReturnData.RentPrice + "/小时");
                carType.setText(response.ReturnData.CarModelName);
                // Wraps the description in a page that scales images to the view width; the base
                // URL and history URL are null.
                Description.loadDataWithBaseURL(null, getHtmlData(response.ReturnData.Description), "text/html", "UTF-8", null);
                rentTime.setText(response.ReturnData.RentDeadline);
                stopRent.setVisibility(response.ReturnData.Status == 4 ? View.VISIBLE : View.GONE);
                carDetails3.setText(response.ReturnData.Mileage + "公里");
                carDetails4.setText("可载" + response.ReturnData.CarSeatsName);
                // An IsGps of 0 hides the fifth detail row; any other value shows it.
                carDetails5.setVisibility(response.ReturnData.IsGps == 0 ? View.GONE : View.VISIBLE);
                LatLng latLng = new LatLng(response.ReturnData.Latitude, response.ReturnData.Longitude);
                addMark(latLng);
                // Cleared before the new panel is added, so a reload replaces the previous panel
                // instead of stacking a second one.
                stateLayout.removeAllViews();
                stopRent.setVisibility(response.ReturnData.Status == 2 ? View.VISIBLE : View.GONE);
                View view = null;
                // Statuses 2 and 3 get their own panels; every other value, including any unlisted
                // code, falls to the default panel with the use and rent buttons. The map section
                // shows for every status except 3.
                switch (response.ReturnData.Status) {
                    default:
                        view = LayoutInflater.from(CarDetailsActivity.this).inflate(R.layout.layout_my_car_state3, null, false);
                        view.findViewById(R.id.btn1).setOnClickListener(new useCar());
                        view.findViewById(R.id.btn2).setOnClickListener(new rentCar());
                        mapLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2://出租中
                        view = LayoutInflater.from(CarDetailsActivity.this).inflate(R.layout.layout_my_car_state2, null, false);
                        //取消出租
                        view.findViewById(R.id.userCar).setOnClickListener(new stopRent());
                        ((TextView) view.findViewById(R.id.time)).setText(response.ReturnData.RentDeadline);
                        mapLayout.setVisibility(View.VISIBLE);
                        break;
                    case 3://已接单
                        view = LayoutInflater.from(CarDetailsActivity.this).inflate(R.layout.layout_my_car_state1, null, false);
                        ImageView rentHead = view.findViewById(R.id.rentHead);
                        TextView rentName = view.findViewById(R.id.rentName);
                        TextView point = view.findViewById(R.id.point);
                        TextView time = view.findViewById(R.id.time);
                        // OrderInfo may be null; the panel then keeps its layout defaults and only
                        // the map section is hidden.
                        if (response.ReturnData.OrderInfo != null) {
                            // Loads the renter's avatar cropped to a circle, showing the default
                            // user drawable while loading and on failure.
                            Glide.with(CarDetailsActivity.this).load(response.ReturnData.OrderInfo.Avatar)
                                    .transform(new GlideCircleTransform(CarDetailsActivity.this))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.user_default)
                                    .error(R.drawable.user_default).into(rentHead);
                            rentName.setText("用户" + response.ReturnData.OrderInfo.Name + "已租用您的爱车");
                            point.setText("会员信用分：" + response.ReturnData.OrderInfo.CreditScore);
                            // Shows the rent period as "start 至 end".
                            time.setText(response.ReturnData.OrderInfo.RentStartTime + " 至 " + response.ReturnData.OrderInfo.RentEndTime);
                        }
                        mapLayout.setVisibility(View.GONE);
                        break;
                }
                // Every branch of the switch assigns view, so this check always passes here.
                if (view != null)
                    stateLayout.addView(view);
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(CarDetailsActivity.this, response.MsgContent);
                MyApp.getInstance().logout(CarDetailsActivity.this);
            }
        }
    }

    /**
     * Joins the body between a fixed head and the closing tags without escaping; "<p>hi</p>"
     * becomes head + "<p>hi</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    /**
     * Adds a draggable marker with the location icon and centres the camera on it at zoom 18.
     */
    void addMark(LatLng latLng) {
        markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(true);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.nearby_location));
        aMap.addMarker(markerOption);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    /**
     * The SINGLE_COLUMN setting is replaced at once: API 19 and up get TEXT_AUTOSIZING, older
     * versions get NORMAL. Network images stay allowed.
     */
    public static void setupWebView(WebView webView) {
        webView.getSettings().setDefaultFontSize(14);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.getSettings().setBlockNetworkImage(false);
    }

    /**
     * The null check means the map is set up only once. Zoom controls and all gestures are turned
     * off, so a tap, handled by mapClick, is the only interaction left.
     */
    void initView() {
        if (aMap == null) {
            aMap = map.getMap();
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setAllGesturesEnabled(false);
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }

    /**
     * When a map app is installed, navigates to the car's stored coordinates wherever the map was
     * tapped, trying GD_MAP_PACKAGE first and then BAIDU_MAP_PACKAGE. With neither installed,
     * it opens NaviActivity with the car's stored coordinates. If detailRsp is null it only shows
     * a toast.
     */
    class mapClick implements AMap.OnMapClickListener {

        @Override
        public void onMapClick(LatLng latLng) {
            if (detailRsp == null) {
                ToastUtil.Toast(CarDetailsActivity.this, "获取车辆详情失败");
                return;
            }
            if (isInstallMap(CarDetailsActivity.this)) {
                if (isAppInstall(CarDetailsActivity.this, GD_MAP_PACKAGE)) {
                    startGD(detailRsp.Latitude, detailRsp.Longitude);
                } else if (isAppInstall(CarDetailsActivity.this, BAIDU_MAP_PACKAGE)) {
                    startBaidu(detailRsp.Latitude, detailRsp.Longitude);
                }
            } else {
                Intent intent = new Intent(CarDetailsActivity.this, NaviActivity.class);
                intent.putExtra("Latitude", detailRsp.Latitude);
                intent.putExtra("Longitude", detailRsp.Longitude);
                startActivity(intent);
            }
        }
    }

    /**
     * Attached to the userCar button of the status-2 panel; it cancels the rent only once details
     * have loaded.
     */
    class stopRent implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (detailRsp == null) {
                ToastUtil.Toast(CarDetailsActivity.this, "获取数据失败，请重试");
                return;
            }
            CancelCarRent();
        }
    }

    /**
     * Reloads details only when the screen started with request code 911 returns RESULT_OK; any
     * other return leaves the page as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK && requestCode == 911){
            GetCarDetail();
        }
    }

    /**
     * Builds a web share from detailRsp, using empty strings for a missing URL, brand name or
     * description. The first image is the thumbnail, or an empty path when the list is empty, and
     * ShareBottomDialog then shows the prepared action.
     */
    void share() {
        if (detailRsp == null) {
            ToastUtil.Toast(this, "获取车辆详情失败");
            return;
        }
        ShareAction shareAction = new ShareAction(this);
        UMWeb mWeb = new UMWeb(TextUtils.isEmpty(detailRsp.ShareUrl) ? "" : detailRsp.ShareUrl);
        mWeb.setTitle(TextUtils.isEmpty(detailRsp.CarBrandName) ? "" : detailRsp.CarBrandName);
        mWeb.setThumb(new UMImage(CarDetailsActivity.this, detailRsp.ImageList.size() == 0 ? "" : detailRsp.ImageList.get(0)));
        mWeb.setDescription(TextUtils.isEmpty(detailRsp.Description) ? "" : detailRsp.Description);
        shareAction.withMedia(mWeb);
        ShareBottomDialog dialog = new ShareBottomDialog(this, shareAction);
        dialog.show();
    }

    /**
     * Last successful detail payload; null until the first success, and read by every click
     * handler above.
     */
    GetCarDetailRsp.ReturnDataBean detailRsp;

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAppInstall(Context context, String packageName) {
        // Scans every installed package (flags 0) for an exact name match; the cost grows with the
        // number of installed apps, and a single map tap can call it up to four times.
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> list = packageManager.getInstalledPackages(0);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否安装百度或者高德地图
     *
     * @return 是否已安装目标应用
     */
    public static boolean isInstallMap(Context context) {
        // True when either map package is installed; the Baidu check runs first and short-circuits
        // the other one.
        boolean b = false;
        if (isAppInstall(context, BAIDU_MAP_PACKAGE) || isAppInstall(context, GD_MAP_PACKAGE)) {
            b = true;
        }
        return b;
    }

    /**
     * Package names checked by mapClick; GD_MAP_PACKAGE wins when both are installed.
     */
    public static final String GD_MAP_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    //开启百度地图导航
    public void startBaidu(double lat, double lng) {
        // Driving-route deep link with an empty name; for example, 30.5 and 114.3 give
        // destination=latlng:30.5,114.3|name:&mode=driving.
        String endPoint = "latlng:" + lat + "," + lng;
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("baidumap://map/direction?destination=" + endPoint + "|name:&mode=driving")));
    }

    //开启高德地图导航
    public void startGD(double lat, double lng) {
        // Route-plan deep link with dlat and dlon as the destination, an empty dname, and dev and
        // t fixed at 0.
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse("amapuri://route/plan/?dlat=" + lat
                        + "&dlon=" + lng + "&dname=&dev=0&t=0")));
    }
}
