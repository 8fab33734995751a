/*
 * Binds CarModeActivity's fields to the back, title, rbt, list and root layout views, and sends
 * debounced back taps to onClick. Each lookup fails with a message naming the field if the view is
 * missing or of the wrong type. unbind nulls every field, removes the back listener, and throws
 * IllegalStateException if the bindings were already cleared.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;

public class CarModeActivity_ViewBinding implements Unbinder {
  private CarModeActivity target;

  private View backView;

  public CarModeActivity_ViewBinding(CarModeActivity target) {
    // Searches from the window's decor view, so it must run after setContentView, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public CarModeActivity_ViewBinding(final CarModeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.activityCarMode = Utils.findRequiredViewAsType(source, R.id.activity_car_mode, "field 'activityCarMode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbt = null;
    target.list = null;
    target.activityCarMode = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
