/*
 * Connects Command2Fragment's six ImageView fields to views in the inflated layout and sends their
 * clicks to the fragment's onClick. The constructor finds each required id in source, casts it to
 * ImageView, assigns it to the fragment and keeps a reference for teardown. unbind then nulls the
 * fragment fields, removes the click listeners and marks the binding as released, so it can run
 * only once.
 */
package com.fenvimex.carowner.mycar;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;

public class Command2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null state is what makes a repeated unbind fail.
   */
  private Command2Fragment target;

  /**
   * One reference per clickable view lets unbind clear listeners without going through the
   * fragment's fields, which are nulled first.
   */
  private View carFindClickView;
  private View carCloseClickView;
  private View carOpenClickView;
  private View carOilOpenClickView;
  private View carOilCloseClickView;
  private View stopClickView;

  public Command2Fragment_ViewBinding(final Command2Fragment target, View source) {
    this.target = target;

    View view;
    // Each required id must exist in the fragment_command2 layout, or findRequiredView throws with
    // this description.
    view = Utils.findRequiredView(source, R.id.carFind, "field 'carFind' and method 'onClick'");
    target.carFind = Utils.castView(view, R.id.carFind, "field 'carFind'", ImageView.class);
    carFindClickView = view;
    // DebouncingOnClickListener passes the tapped view to doClick, which forwards it so the
    // fragment's switch can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carClose, "field 'carClose' and method 'onClick'");
    target.carClose = Utils.castView(view, R.id.carClose, "field 'carClose'", ImageView.class);
    carCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carOpen, "field 'carOpen' and method 'onClick'");
    target.carOpen = Utils.castView(view, R.id.carOpen, "field 'carOpen'", ImageView.class);
    carOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carOilOpen, "field 'carOilOpen' and method 'onClick'");
    target.carOilOpen = Utils.castView(view, R.id.carOilOpen, "field 'carOilOpen'", ImageView.class);
    carOilOpenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carOilClose, "field 'carOilClose' and method 'onClick'");
    target.carOilClose = Utils.castView(view, R.id.carOilClose, "field 'carOilClose'", ImageView.class);
    carOilCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The stop button is bound like the others. Its command constant is chosen in
    // Command2Fragment.onClick.
    view = Utils.findRequiredView(source, R.id.stop, "field 'stop' and method 'onClick'");
    target.stop = Utils.castView(view, R.id.stop, "field 'stop'", ImageView.class);
    stopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Command2Fragment target = this.target;
    // Unbinding twice throws IllegalStateException rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the fragment no longer holds the views once unbound.
    target.carFind = null;
    target.carClose = null;
    target.carOpen = null;
    target.carOilOpen = null;
    target.carOilClose = null;
    target.stop = null;

    // Clearing each listener removes the captured reference from the view back to the fragment.
    carFindClickView.setOnClickListener(null);
    carFindClickView = null;
    carCloseClickView.setOnClickListener(null);
    carCloseClickView = null;
    carOpenClickView.setOnClickListener(null);
    carOpenClickView = null;
    carOilOpenClickView.setOnClickListener(null);
    carOilOpenClickView = null;
    carOilCloseClickView.setOnClickListener(null);
    carOilCloseClickView = null;
    stopClickView.setOnClickListener(null);
    stopClickView = null;
  }
}
