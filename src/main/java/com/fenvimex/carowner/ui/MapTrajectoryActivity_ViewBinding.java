/*
 * Wires the trajectory map screen's views to its activity: the map view, title and right-hand text
 * button are looked up under a root view and stored in the activity's fields. Clicks on the
 * right-hand button and the back view both go to the activity's onViewClick through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind clears
 * the fields and listeners, and because it nulls target first, a second call throws
 * IllegalStateException.
 */
package com.fenvimex.carowner.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.fenvimex.carowner.R;

public class MapTrajectoryActivity_ViewBinding implements Unbinder {
  private MapTrajectoryActivity target;

  private View rbtView;

  private View backView;

  public MapTrajectoryActivity_ViewBinding(MapTrajectoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapTrajectoryActivity_ViewBinding(final MapTrajectoryActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbt, "field 'rbt' and method 'onViewClick'");
    target.rbt = Utils.castView(view, R.id.rbt, "field 'rbt'", TextView.class);
    // Kept so unbind can detach the listener; the target field alone is nulled there.
    rbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back view has no field on the activity, so this binding holds its only reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MapTrajectoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.title = null;
    target.rbt = null;

    rbtView.setOnClickListener(null);
    rbtView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
