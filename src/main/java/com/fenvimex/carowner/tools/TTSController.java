/*
 * Speaks the navigation engine's guidance texts through the platform TextToSpeech engine, held in
 * one process-wide instance. getInstance keeps the application context, and init creates the
 * engine once. The engine's asynchronous init callback sets ready, which gates every speak call,
 * so texts that arrive before that or after destroy are dropped rather than queued. destroy stops
 * and shuts down the engine and clears it, so a later init builds a new one. Every other listener
 * callback has an empty body.
 */
package com.fenvimex.carowner.tools;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviStaticInfo;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.NaviStaticInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.Locale;

/**
 * Navigation voice: speaks each navigation text with the system TextToSpeech; the other navigation
 * callbacks do nothing.
 */
public class TTSController implements AMapNaviListener {
    /**
     * Created lazily on the first getInstance and never cleared in this class, so the same
     * controller outlives destroy and can be initialised again.
     */
    private static TTSController instance;
    private final Context context;
    private TextToSpeech tts;
    private boolean ready;

    private TTSController(Context context) {
        // The application context is kept so the long-lived singleton does not hold the activity
        // that first asked for it.
        this.context = context.getApplicationContext();
    }

    /**
     * The context passed on later calls is ignored; only the first one is kept.
     */
    public static TTSController getInstance(Context context) {
        if (instance == null) {
            instance = new TTSController(context);
        }
        return instance;
    }

    /**
     * A second call while an engine exists does nothing; speech works only after onInit later
     * reports success.
     */
    public void init() {
        if (tts == null) {
            tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    // Any status other than SUCCESS leaves ready false, so onGetNavigationText
                    // stays silent.
                    ready = status == TextToSpeech.SUCCESS;
                    if (ready) tts.setLanguage(Locale.CHINA);
                }
            });
        }
    }

    public void stopSpeaking() {
        if (tts != null) tts.stop();
    }

    /**
     * ready is cleared even when there was no engine, and tts is set to null so that init can
     * build a fresh one.
     */
    public void destroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            tts = null;
        }
        ready = false;
    }

    @Override
    public void onGetNavigationText(int type, String text) {
        // QUEUE_ADD puts each text after whatever is still being spoken, so back-to-back prompts
        // play in order instead of cutting each other off.
        if (ready && tts != null && text != null) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    /**
     * The remaining callbacks are required by AMapNaviListener but play no part in voice output.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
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
    public void onCalculateRouteSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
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
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] routeIds) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }
}
