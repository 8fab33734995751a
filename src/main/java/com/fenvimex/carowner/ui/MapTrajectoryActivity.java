/*
 * Draws one trip record on a map. The record arrives as a Serializable intent extra, its "lat,lng"
 * strings are converted from GPS into map coordinates, and the result is shown as a line with
 * start and end markers. onCreate passes savedInstanceState to the MapView before drawing, and the
 * lifecycle overrides forward the rest of the MapView lifecycle. The share button takes a
 * screenshot of the map and offers it through ShareBottomDialog.
 */
package com.fenvimex.carowner.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;
import com.fenvimex.carowner.dialog.ShareBottomDialog;
import com.fenvimex.carowner.responbean.GetCarTrackListRsp;

import java.util.ArrayList;
import java.util.List;

public class MapTrajectoryActivity extends BaseActivity {
    /**
     * Shares its log tag with the trip list screen, so both screens log under one tag.
     */
    private static final String TAG = "DashRecorder";

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rbt)
    TextView rbt;

    @BindView(R.id.mMapView)
    MapView mMapView;

    // 启动当前页面
    public static void launcherActivity(Context context, GetCarTrackListRsp.ReturnDataBean bean) {
        Intent intent = new Intent(context, MapTrajectoryActivity.class);
        // The record travels under the key "bean", which onCreate reads back with
        // getSerializableExtra and a cast.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_trajectory);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        GetCarTrackListRsp.ReturnDataBean bean = (GetCarTrackListRsp.ReturnDataBean) intent.getSerializableExtra("bean");

        title.setText("行车记录");
        rbt.setText("分享");
        mMapView.onCreate(savedInstanceState);

        // Without a record the map stays empty, and only the title and share text are set.
        if (bean != null) { // 显示行驶轨迹
            addTrack(bean);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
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
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Handles both the share button and back; other ids do nothing.
     */
    @OnClick({R.id.rbt, R.id.back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rbt) { // 分享轨迹截图
            AMap map = mMapView.getMap();
            // The screenshot arrives in a callback; when it is null no share dialog opens.
            map.getMapScreenShot(bitmap -> {
                if (bitmap != null) {
                    ShareAction shareAction = new ShareAction(this);
                    UMImage thumb = new UMImage(this, bitmap);
                    shareAction.withMedia(thumb);
                    new ShareBottomDialog(MapTrajectoryActivity.this, shareAction).show();
                }
            });
        } else if (view.getId() == R.id.back) { // 关闭当前页面
            finish();
        }
    }

    /**
     * 添加行驶轨迹
     *
     * @param bean
     */
    private void addTrack(GetCarTrackListRsp.ReturnDataBean bean) {
        List<LatLng> points = new ArrayList<>();
        List<String> latLngs = bean.getLatLngs();

        if(latLngs.size() > 0) {
            for (int i = 0; i < latLngs.size(); i++) {
                // Each entry must split on commas into exactly two parts, latitude first:
                // "1.5,2.5" becomes (1.5, 2.5) before conversion, "1.5" or "1,2,3" is skipped
                // silently, and a non-number is logged and skipped.
                String[] temp = latLngs.get(i).split(",");
                if (temp.length == 2) {
                    try {
                        LatLng l = gpsToAMap(Double.parseDouble(temp[0]), Double.parseDouble(temp[1]));
                        points.add(l);
                    } catch (Exception e) {
                        log("Error:" + e.toString());
                    }
                }

            }
            AMap map = mMapView.getMap();
            // If every entry was skipped, points is empty and there is no path to draw.
            if (map != null && points.size() > 0) {
                log("开始绘制轨迹");
                // Markers go first because addMarker clears the map, which would also erase a line
                // drawn before it; the first point gets the start icon and the last point gets the
                // end icon.
                addMarker(points.get(0), points.get(points.size() - 1));


                // 0xff00ff00 is opaque green in Android's ARGB colour form.
                map.addPolyline(new PolylineOptions()
                        .addAll(points)
                        .color(0xff00ff00));
                // The middle point is at index size / 2, e.g. index 2 for both 4 and 5 points.
                LatLng middle = points.get(points.size() / 2);
                // The camera jumps to zoom 19 on that point, then animates out to zoom 13 with no
                // tilt or bearing.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(middle, 19));
                CameraPosition position = new CameraPosition(middle, 13, 0, 0);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
                map.animateCamera(cameraUpdate);
            }
        }
    }

    private void addMarker(LatLng start, LatLng end) {
        AMap map = mMapView.getMap();

        if (map != null) {
            // Clearing first leaves only these two markers, however often the method runs.
            map.clear();
            MarkerOptions startMarker = new MarkerOptions();
            startMarker.position(start);
            startMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_start)));

            MarkerOptions endMarker = new MarkerOptions();
            endMarker.position(end);
            endMarker.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.img_end)));

            map.addMarker(startMarker);
            map.addMarker(endMarker);
        }
    }

    private void log(String message) {
        Log.i(TAG, message);
    }

    /**
     * Same GPS-to-map conversion as on the trip list screen, applied here to every track point.
     */
    private LatLng gpsToAMap(double latitude, double longitude) {
        LatLng ggLatLng = new LatLng(latitude, longitude);
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(ggLatLng);
        return converter.convert();
    }
}
