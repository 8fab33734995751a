/*
 * Binds the four views that DashRecorderActivity marks with @BindView, and ButterKnife.bind(this)
 * in onCreate creates it. The one-argument constructor searches the activity's window decor view.
 * Each lookup goes through findRequiredViewAsType with a field description for its error message.
 * unbind nulls the fields and works once; a second call throws IllegalStateException.
 */
package com.fenvimex.carowner.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvimex.carowner.R;

public class DashRecorderActivity_ViewBinding implements Unbinder {
    private DashRecorderActivity target;

    public DashRecorderActivity_ViewBinding(DashRecorderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DashRecorderActivity_ViewBinding(DashRecorderActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
        target.mCarDashListView = Utils.findRequiredViewAsType(source, R.id.mCarDashListView, "field 'mCarDashListView'", XRecyclerView.class);
    }

    @Override
    public void unbind() {
        DashRecorderActivity target = this.target;
        // Clearing target first makes any later unbind call fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rbt = null;
        target.mMapView = null;
        target.mCarDashListView = null;
    }
}
