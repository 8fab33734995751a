/*
 * Wires AddCarPhotoActivity to its layout. The constructor finds each required view and stores it
 * in the activity's field. For back, first, second, thrid, fourth and next it also attaches a
 * click listener that forwards to the activity's onClick. Those clickable views are kept in this
 * object's own fields so unbind can detach their listeners after clearing the activity fields.
 * unbind may run only once.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;

/**
 * Binds the document photo screen's views and sends clicks on back, the four photos and next to
 * onClick; unbind() reverses it.
 */
public class AddCarPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as cleared.
   */
  private AddCarPhotoActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View backView;

  private View firstView;

  private View secondView;

  private View thridView;

  private View fourthView;

  private View nextView;

  public AddCarPhotoActivity_ViewBinding(AddCarPhotoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this is built.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarPhotoActivity_ViewBinding(final AddCarPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener ignores a click that follows another too quickly, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title and rbt get no listener, so they are not kept for unbind.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", ImageView.class);
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second, "field 'second' and method 'onClick'");
    target.second = Utils.castView(view, R.id.second, "field 'second'", ImageView.class);
    secondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thrid, "field 'thrid' and method 'onClick'");
    target.thrid = Utils.castView(view, R.id.thrid, "field 'thrid'", ImageView.class);
    thridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth, "field 'fourth' and method 'onClick'");
    target.fourth = Utils.castView(view, R.id.fourth, "field 'fourth'", ImageView.class);
    fourthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The root layout is bound as a field only and has no click handler.
    target.activityAddCarPhoto = Utils.findRequiredViewAsType(source, R.id.activity_add_car_photo, "field 'activityAddCarPhoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddCarPhotoActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbt = null;
    target.first = null;
    target.second = null;
    target.thrid = null;
    target.fourth = null;
    target.next = null;
    target.activityAddCarPhoto = null;

    // Listeners are removed so these views no longer call back into the activity.
    backView.setOnClickListener(null);
    backView = null;
    firstView.setOnClickListener(null);
    firstView = null;
    secondView.setOnClickListener(null);
    secondView = null;
    thridView.setOnClickListener(null);
    thridView = null;
    fourthView.setOnClickListener(null);
    fourthView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
