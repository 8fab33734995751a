/*
 * Runs turn-by-turn driving navigation from the position last stored in MyApp to the point given
 * in the "Latitude" and "Longitude" intent extras. onCreate prepares the navigation view, the
 * voice controller and the one-element start and end lists. After that the engine drives the flow:
 * onInitNaviSuccess calculates the route, and onCalculateRouteSuccess starts GPS navigation. The
 * lifecycle methods pass events on to AMapNaviView, onDestroy tears down the engine and the voice
 * controller, and cancelling from the view closes the screen.
 */
package com.fenvimex.carowner.mycar;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStaticInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.NaviStaticInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.tools.TTSController;

import java.util.ArrayList;
import java.util.List;

public class NaviActivity extends BaseActivity implements AMapNaviViewListener, AMapNaviListener {
    protected AMapNavi mAMapNavi;
    protected TTSController mTtsManager; // 语音合成管理类

    /**
     * Each list holds exactly one point, added in onCreate, and is the form calculateDriveRoute
     * takes.
     */
    protected final List<NaviLatLng> mStartList = new ArrayList<NaviLatLng>();
    protected final List<NaviLatLng> mEndList = new ArrayList<NaviLatLng>();
    protected NaviLatLng mStartLatlng;
    protected NaviLatLng mEndLatlng;
    /**
     * This class never assigns it, so calculateDriveRoute receives whatever value it holds at that
     * time.
     */
    protected List<NaviLatLng> mWayPointList;

    @BindView(R.id.aMapNaviView)
    AMapNaviView aMapNaviView;

    private double Latitude, Longitude;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navi);
        ButterKnife.bind(this);

        // A missing extra defaults to 0, so the destination then becomes 0, 0.
        Latitude = this.getIntent().getDoubleExtra("Latitude", 0);
        Longitude = this.getIntent().getDoubleExtra("Longitude", 0);
        mEndLatlng = new NaviLatLng(Latitude, Longitude);

        // The navigation view needs the saved state passed in here, and it gets the matching
        // onResume, onPause and onDestroy calls below.
        aMapNaviView.onCreate(savedInstanceState);
        aMapNaviView.setAMapNaviViewListener(this);
        mTtsManager = TTSController.getInstance(getApplicationContext());
        mTtsManager.init();

        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        // The voice controller is added as a second listener so it hears the same navigation
        // events as this activity.
        mAMapNavi.addAMapNaviListener(mTtsManager);
        mAMapNavi.setEmulatorNaviSpeed(50);

        // The start point uses the coordinates that MyCarFragment.onLocationChanged last wrote
        // into MyApp.
        mStartLatlng = new NaviLatLng(MyApp.getInstance().Latitude, MyApp.getInstance().Longitude);
        mEndLatlng = new NaviLatLng(Latitude, Longitude);

        mStartList.add(mStartLatlng);
        mEndList.add(mEndLatlng);
    }

    @Override
    protected void onResume() {
        super.onResume();
        aMapNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        aMapNaviView.onPause();
        // Speech stops while the screen is paused so prompts do not keep playing in the
        // background.
        mTtsManager.stopSpeaking();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        aMapNaviView.onDestroy();
        // Navigation is stopped before the engine is destroyed, and the voice controller is
        // released last.
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
        mTtsManager.destroy();
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviCancel() {
        // Closing the activity on cancel leads to onDestroy, which stops and releases the engine.
        finish();
    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {
        // If strategyConvert throws, result stays 0 and the route is still calculated with that
        // strategy.
        int result = 0;
        try {
            result = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts route calculation from the single start point to the single end point; the result
        // arrives in onCalculateRouteSuccess or onCalculateRouteFailure.
        mAMapNavi.calculateDriveRoute(mStartList, mEndList, mWayPointList, result);
    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess() {
        // Starts real GPS navigation along the route just calculated.
        mAMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArriveDestination(NaviStaticInfo naviStaticInfo) {

    }

    @Override
    public void onArriveDestination(AMapNaviStaticInfo aMapNaviStaticInfo) {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }
}
