/*
 * Connects Command1Fragment's five ImageView fields to views in the inflated layout and sends each
 * view's clicks to the fragment's onClick. The constructor looks up each required id in source,
 * casts the view, stores it on the fragment and keeps its own reference to it. unbind reverses all
 * of that once: it nulls the fragment's fields and detaches the listeners.
 */
package com.fenvimex.carowner.mycar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;

public class Command1Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the bindings as released.
   */
  private Command1Fragment target;

  /**
   * These references let unbind remove the listeners after the fragment's fields have already been
   * nulled.
   */
  private View carStartClickView;
  private View carDoorOpenClickView;
  private View carDoorCloseClickView;
  private View carTrunkCloseClickView;
  private View carTrunkOpenClickView;

  public Command1Fragment_ViewBinding(final Command1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and the method in that error.
    view = Utils.findRequiredView(source, R.id.carStart, "field 'carStart' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned to the fragment
    // field.
    target.carStart = Utils.castView(view, R.id.carStart, "field 'carStart'", ImageView.class);
    carStartClickView = view;
    // The listener forwards the clicked view to the fragment, so onClick can switch on its id. The
    // same pattern repeats for each of the five buttons below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carDoorOpen, "field 'carDoorOpen' and method 'onClick'");
    target.carDoorOpen = Utils.castView(view, R.id.carDoorOpen, "field 'carDoorOpen'", ImageView.class);
    carDoorOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carDoorClose, "field 'carDoorClose' and method 'onClick'");
    target.carDoorClose = Utils.castView(view, R.id.carDoorClose, "field 'carDoorClose'", ImageView.class);
    carDoorCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carTrunkClose, "field 'carTrunkClose' and method 'onClick'");
    target.carTrunkClose = Utils.castView(view, R.id.carTrunkClose, "field 'carTrunkClose'", ImageView.class);
    carTrunkCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carTrunkOpen, "field 'carTrunkOpen' and method 'onClick'");
    target.carTrunkOpen = Utils.castView(view, R.id.carTrunkOpen, "field 'carTrunkOpen'", ImageView.class);
    carTrunkOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Command1Fragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the teardown means any later unbind call stops at the check above.
    this.target = null;

    target.carStart = null;
    target.carDoorOpen = null;
    target.carDoorClose = null;
    target.carTrunkClose = null;
    target.carTrunkOpen = null;

    // Removing each listener drops the anonymous class that captured the fragment, so these views
    // no longer reference it.
    carStartClickView.setOnClickListener(null);
    carStartClickView = null;
    carDoorOpenClickView.setOnClickListener(null);
    carDoorOpenClickView = null;
    carDoorCloseClickView.setOnClickListener(null);
    carDoorCloseClickView = null;
    carTrunkCloseClickView.setOnClickListener(null);
    carTrunkCloseClickView = null;
    carTrunkOpenClickView.setOnClickListener(null);
    carTrunkOpenClickView = null;
  }
}
