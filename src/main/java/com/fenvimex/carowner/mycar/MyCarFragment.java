/*
 * Shows the member's car list below a header that holds an ad banner, a rental article list and an
 * add-car button, and keeps MyApp's latitude and longitude updated from a continuous location
 * client. Each Volley request goes out through MyApp.requestData, and an inner listener class
 * answers it by filling one adapter. The shared field pageIndex ties responses to requests:
 * refresh sets it to 1, load-more increments it, and both the success and error listeners read it
 * to decide which spinner to stop. A local broadcast with the REFRESH action, or a RESULT_OK
 * return from the add-car screen, calls the recycler's refresh, which reloads the cars, the
 * articles and the banner.
 */
package com.fenvimex.carowner.mycar;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.model.LatLng;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.fenvimex.carowner.CityActivity;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.adapter.BannerAdapter;
import com.fenvimex.carowner.adapter.GetRentArticleAdapter;
import com.fenvimex.carowner.adapter.MyCarAdapter;
import com.fenvimex.carowner.base.BaseConstant;
import com.fenvimex.carowner.base.BaseFragment;
import com.fenvimex.carowner.db.GetCityListDao;
import com.fenvimex.carowner.requestbean.GetAdBannerListReq;
import com.fenvimex.carowner.requestbean.GetMemberCarListReq;
import com.fenvimex.carowner.requestbean.GetMemberHomeDataReq;
import com.fenvimex.carowner.requestbean.GetRentArticleListReq;
import com.fenvimex.carowner.responbean.GetAdBannerListRsp;
import com.fenvimex.carowner.responbean.GetMemberCarListRsp;
import com.fenvimex.carowner.responbean.GetMemberHomeDataRsp;
import com.fenvimex.carowner.responbean.GetRentArticleListRsp;
import com.fenvimex.carowner.tools.LoadingTools;
import com.fenvimex.carowner.tools.RequestErrorListener;
import com.fenvimex.carowner.tools.ToastUtil;
import com.fenvimex.carowner.tools.XPermissionUtils;
import com.fenvimex.carowner.user.AddCarActivity;
import com.fenvimex.carowner.view.NoScrollListView;

public class MyCarFragment extends BaseFragment implements AMapLocationListener {
    /**
     * Action of the local broadcast this fragment listens for; any code that sends an Intent with
     * this action through LocalBroadcastManager makes the list reload.
     */
    public static String refresh = "REFRESH";
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.msg)
    TextView msg;

    GetCityListDao cityListDao;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    MyCarAdapter adapter;
    /**
     * The 1-based page of the car list last requested. The listeners compare it with 1 to choose
     * between refreshComplete and loadMoreComplete, so it has to keep the value of the request in
     * flight until that request answers.
     */
    int pageIndex = 1;
    BannerAdapter bannerAdapter;

    /**
     * listArticle and addCar belong to the header layout, not to the fragment layout, so they stay
     * null until headerView runs.
     */
    NoScrollListView listArticle;
    GetRentArticleAdapter articleAdapter;
    TextView addCar;

    LocalBroadcastManager manager;
    BroadcastReceiver receiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_car, container, false);
        ButterKnife.bind(this, view);
        cityListDao = new GetCityListDao(activity);
        manager = LocalBroadcastManager.getInstance(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction(refresh);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // XRecyclerView.refresh shows the pull spinner and calls the loading listener's
                // onRefresh, which reloads all three data sets.
                xRecyclerView.refresh();
            }
        };
        // Registered per view creation and unregistered in onDestroyView, so each view has one.
        manager.registerReceiver(receiver, filter);
        return view;
    }

    /**
     * Inflates the list header with no parent because XRecyclerView attaches it itself. It also
     * fills the bannerAdapter, listArticle and addCar fields that bannerListener and
     * GetMemberCarListListener later dereference, so it must run before any response arrives.
     */
    View headerView() {
        View header = LayoutInflater.from(activity).inflate(R.layout.layout_my_car_header, null, false);

        RollPagerView rollPagerView = header.findViewById(R.id.rollPager);
        rollPagerView.setAdapter(bannerAdapter = new BannerAdapter(rollPagerView));
        rollPagerView.setHintView(new ColorPointHintView(activity, 0xff004ea2, Color.WHITE));

        listArticle = header.findViewById(R.id.listArticle);
        listArticle.setAdapter(articleAdapter);
        addCar = header.findViewById(R.id.addCar);
        addCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 11 is the one onActivityResult checks, so a RESULT_OK from
                // AddCarActivity reloads the list.
                startActivityForResult(new Intent(activity, AddCarActivity.class), 11);
            }
        });
        return header;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title.setText(getString(R.string.app_name));
        // When a city is stored, every "市" character is removed from its name; when none is
        // stored, the fallback label is shown instead.
        city.setText(cityListDao.getCity() != null ? cityListDao.getCity().CityName.replace("市", "") : "定位");
        initLocation();

        // This adapter must exist before headerView() runs, because headerView passes it to
        // listArticle.setAdapter; swapping the two lines would bind a null adapter.
        articleAdapter = new GetRentArticleAdapter();
        xRecyclerView.addHeaderView(headerView());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        xRecyclerView.setAdapter(adapter = new MyCarAdapter());
        xRecyclerView.setLoadingListener(new xRecyclerViewLoadingListener());
        getBanner();
        GetRentArticleList();
        // This starts the first car-list load through onRefresh, with pageIndex set to 1, after
        // the header and adapter are in place.
        xRecyclerView.refresh();
    }

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();

    /**
     * Starts continuous high-accuracy location with an interval of 12 * 1000 = 12000 ms, and each
     * fix is delivered to onLocationChanged. The application context is passed, so the client does
     * not hold the activity.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(activity.getApplicationContext());
        locationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setInterval(12 * 1000);
        locationOption.setOnceLocation(false);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    /**
     * Turns the recycler's pull-to-refresh and load-more gestures into requests by moving
     * pageIndex before it sends them.
     */
    class xRecyclerViewLoadingListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            // A refresh always starts again from page 1, and besides the cars it also reloads the
            // header's articles and banner.
            pageIndex = 1;
            GetMemberCarList();
            GetRentArticleList();
            getBanner();
        }

        @Override
        public void onLoadMore() {
            // Advances the page before the request; a failed load-more steps it back.
            pageIndex++;
            GetMemberCarList();
        }
    }

    /**
     * Asks for banners of Type "1". The error listener is null, so only the response path is
     * handled here.
     */
    void getBanner() {
        GetAdBannerListReq req = new GetAdBannerListReq();
        req.Type = "1";
        MyApp.getInstance().requestData(req, new bannerListener(), null);
    }

    class bannerListener implements Response.Listener<GetAdBannerListRsp> {
        @Override
        public void onResponse(GetAdBannerListRsp response) {
            // Both IsOk and the success MsgCode must hold; otherwise the banner keeps the items it
            // already shows.
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                bannerAdapter.notifyData(response.ReturnData);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are stored. A failed fix leaves MyApp's previous
        // coordinates in place, and NaviActivity reads those as its route start.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                LatLng latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                MyApp.getInstance().Latitude = latlng.latitude;
                MyApp.getInstance().Longitude = latlng.longitude;
            }
        }
    }
    /**
     * Reached through the debouncing click listeners that MyCarFragment_ViewBinding sets on the
     * city and msg views.
     */
    @OnClick({R.id.city, R.id.msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city:
                // The hosting activity is finished before CityActivity starts, so going back from
                // the city picker does not return to this activity instance.
                activity.finish();
                startActivity(new Intent(activity, CityActivity.class));
                break;
            case R.id.msg:
                // Type 3 is the only value homeListener acts on, and it leads to the phone dialer.
                GetMemberHomeData(3);
                break;
        }
    }

    /**
     * Used only by the car-list request. It stops whichever spinner matches the current page,
     * reading pageIndex in the same way as the success listener.
     */
    class errorListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(VolleyError error) {
            ToastUtil.Toast(activity, getString(R.string.request_error));
            if (pageIndex == 1) xRecyclerView.refreshComplete();
            // A failed load-more also steps the page back, so the next one asks for it again.
            if (pageIndex != 1) {
                xRecyclerView.loadMoreComplete();
                pageIndex--;
            }
        }
    }

    /**
     * Sends the token, the member id and the current pageIndex. The reply goes to
     * GetMemberCarListListener, and a failure goes to errorListener.
     */
    private void GetMemberCarList() {
        GetMemberCarListReq req = new GetMemberCarListReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        req.PageIndex = pageIndex;
        MyApp.getInstance().requestData(req, new GetMemberCarListListener(), new errorListener());
    }

    class GetMemberCarListListener implements Response.Listener<GetMemberCarListRsp> {
        @Override
        public void onResponse(GetMemberCarListRsp response) {
            // The spinner stops before the result is checked, so it also stops when the server
            // reports a failure.
            if (pageIndex == 1) xRecyclerView.refreshComplete();
            if (pageIndex != 1) xRecyclerView.loadMoreComplete();
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                // The adapter also receives pageIndex, so it can tell the first page apart from
                // later pages.
                adapter.notifyData(response.ReturnData, pageIndex);
                // The header's article list and add-car button show only when there are no cars: a
                // count of 0 gives VISIBLE, and a count of 3 gives GONE.
                listArticle.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                addCar.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(activity, response.MsgContent);
                MyApp.getInstance().logout(activity);
            }
        }
    }

    /**
     * Sends an article request with no fields set. The error listener is null, so only successful
     * replies update the list.
     */
    void GetRentArticleList() {
        GetRentArticleListReq req = new GetRentArticleListReq();
        MyApp.getInstance().requestData(req, new GetRentArticleListListener(), null);
    }

    class GetRentArticleListListener implements Response.Listener<GetRentArticleListRsp> {
        @Override
        public void onResponse(GetRentArticleListRsp response) {
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                articleAdapter.notifyData(response.ReturnData);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver that onCreateView registered, so a recreated view does not
        // leave a second receiver refreshing a dead view.
        manager.unregisterReceiver(receiver);
        // The continuous location client started in onViewCreated stops with its view.
        locationClient.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the add-car request code 11 and RESULT_OK are required, so a cancelled add-car
        // screen leaves the list as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            xRecyclerView.refresh();
        }
    }

    /**
     * Shows a loading dialog that homeListener dismisses on any response. Failures go to
     * RequestErrorListener instead.
     */
    void GetMemberHomeData(int type) {
        LoadingTools.showLoading(activity).show();
        GetMemberHomeDataReq req = new GetMemberHomeDataReq();
        req.AppToken = MyApp.getInstance().AppToken();
        req.MemberID = MyApp.getInstance().MemberID();
        MyApp.getInstance().requestData(req, new homeListener(type), new RequestErrorListener(activity));
    }

    class homeListener implements Response.Listener<GetMemberHomeDataRsp> {
        /**
         * Chooses what to do with the home data. Only 3 is handled; any other value just dismisses
         * the dialog.
         */
        int type;

        homeListener(int type) {
            this.type = type;
        }

        @Override
        public void onResponse(final GetMemberHomeDataRsp response) {
            LoadingTools.dismissLoading();
            if (response.IsOk && response.MsgCode.equals(BaseConstant.requestSucces)) {
                switch (type) {
                    case 3:
                        // From API 23 the CALL_PHONE permission is requested at runtime before
                        // dialing; denial dials too, as ACTION_DIAL needs no permission. Older
                        // versions dial directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            XPermissionUtils.requestPermissions(activity,
                                    1,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    new XPermissionUtils.OnPermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            // The dialer number comes from ContactPhone in the
                                            // home-data response, prefixed with "tel:".
                                            Uri data = Uri.parse("tel:" + response.ReturnData.ContactPhone);
                                            intent.setData(data);
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onPermissionDenied() {
                                            onPermissionGranted();
                                        }
                                    });
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + response.ReturnData.ContactPhone);
                            intent.setData(data);
                            startActivity(intent);
                        }
                        break;
                }
            } else if (response.MsgCode.equals(BaseConstant.otherLogin)) {
                ToastUtil.ToastC(activity, response.MsgContent);
                MyApp.getInstance().logout(activity);
            }
        }
    }
}
