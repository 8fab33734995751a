/*
 * Binds NaviActivity's aMapNaviView field to the view with that id and throws if the layout lacks
 * it. unbind clears the field, and a second call throws.
 */
package com.fenvimex.carowner.mycar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.fenvimex.carowner.R;

public class NaviActivity_ViewBinding implements Unbinder {
  private NaviActivity target;

  @UiThread
  public NaviActivity_ViewBinding(NaviActivity target) {
    // Searches the window's decor view, so this works only after setContentView has installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NaviActivity_ViewBinding(NaviActivity target, View source) {
    this.target = target;

    target.aMapNaviView = Utils.findRequiredViewAsType(source, R.id.aMapNaviView, "field 'aMapNaviView'", AMapNaviView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NaviActivity target = this.target;
    // Because target is cleared on the first unbind, a repeated call fails here instead of
    // clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aMapNaviView = null;
  }
}
