// Stand-in for AMap Navi 1.x (not served by any registry): a navigation engine with no map data or
// GPS. It tells its listeners, in order and on the main looper: init success (to each listener as
// it is added), route success on calculateDriveRoute (the route is the straight line from the first
// start to the first end point), then on startNavi the start and one guidance text giving that
// straight-line distance. No positions, turns or arrival are ever reported.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AMapNavi {
    /** Kind of text given to onGetNavigationText: spoken guidance. */
    private static final int TEXT_GUIDANCE = 1;
    private static AMapNavi instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private NaviLatLng start, end;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    /** Speed of the emulated drive (NaviType emulator mode, which this engine does not run). */
    public void setEmulatorNaviSpeed(int speed) {
    }

    /** Packs the route preferences into one strategy code, one bit per preference. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        start = from.get(0);
        end = to.get(0);
        post(l -> l.onCalculateRouteSuccess());
        return true;
    }

    public boolean startNavi(final int naviType) {
        if (start == null) return false;
        float[] metres = new float[1];
        Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), metres);
        final String text = String.format(Locale.CHINA, "开始导航，距目的地直线%.1f公里", metres[0] / 1000f);
        post(l -> {
            l.onStartNavi(naviType);
            l.onGetNavigationText(TEXT_GUIDANCE, text);
        });
        return true;
    }

    /** Drops guidance not yet delivered. */
    public void stopNavi() {
        main.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }

    private interface Call {
        void on(AMapNaviListener listener);
    }

    /** Calls every listener (those present when the call runs) on the main looper. */
    private void post(final Call call) {
        main.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) call.on(l);
        });
    }
}
