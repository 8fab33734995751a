/*
 * Binds ControlCarActivity's sixteen view fields from its layout and attaches click listeners to
 * back, rbt, returnCar and renewCar, which all forward to the activity's onClick. Views that are
 * only displayed are looked up and cast in one step. Clickable ones are also remembered here so
 * that unbind can detach their listeners. unbind nulls every field and listener and can run only
 * once per binding.
 */
package com.fenvimex.carowner.mycar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;

public class ControlCarActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings are already cleared.
   */
  private ControlCarActivity target;

  /**
   * Only the four clickable views are kept, because only they hold listeners that unbind must
   * remove.
   */
  private View backClickView;
  private View rbtClickView;
  private View returnCarClickView;
  private View renewCarClickView;

  public ControlCarActivity_ViewBinding(ControlCarActivity target) {
    // The activity form searches the window's decor view, so the content view must already be set
    // when ButterKnife.bind(this) runs.
    this(target, target.getWindow().getDecorView());
  }

  public ControlCarActivity_ViewBinding(final ControlCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that have no click
    // handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbt, "field 'rbt' and method 'onClick'");
    target.rbt = Utils.castView(view, R.id.rbt, "field 'rbt'", TextView.class);
    rbtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each of these ids must be in activity_control_car, or binding throws and names the field in
    // the message.
    target.LeftTimeTxt = Utils.findRequiredViewAsType(source, R.id.LeftTimeTxt, "field 'LeftTimeTxt'", TextView.class);
    target.LeftTime = Utils.findRequiredViewAsType(source, R.id.LeftTime, "field 'LeftTime'", TextView.class);
    target.Speed = Utils.findRequiredViewAsType(source, R.id.Speed, "field 'Speed'", TextView.class);
    target.Voltage = Utils.findRequiredViewAsType(source, R.id.Voltage, "field 'Voltage'", TextView.class);
    target.Electricity = Utils.findRequiredViewAsType(source, R.id.Electricity, "field 'Electricity'", TextView.class);
    target.OilValue = Utils.findRequiredViewAsType(source, R.id.OilValue, "field 'OilValue'", TextView.class);
    target.Mileage = Utils.findRequiredViewAsType(source, R.id.Mileage, "field 'Mileage'", TextView.class);
    // viewPager must be bound before InitViewPager sets its adapter.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.carCtrlRight = Utils.findRequiredViewAsType(source, R.id.car_ctrl_right, "field 'carCtrlRight'", ImageView.class);
    target.dang1 = Utils.findRequiredViewAsType(source, R.id.dang1, "field 'dang1'", RadioButton.class);
    target.dang2 = Utils.findRequiredViewAsType(source, R.id.dang2, "field 'dang2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.returnCar, "field 'returnCar' and method 'onClick'");
    target.returnCar = Utils.castView(view, R.id.returnCar, "field 'returnCar'", TextView.class);
    returnCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renewCar, "field 'renewCar' and method 'onClick'");
    target.renewCar = Utils.castView(view, R.id.renewCar, "field 'renewCar'", TextView.class);
    renewCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ControlCarActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all sixteen fields stops the activity from holding views after unbinding.
    target.back = null;
    target.title = null;
    target.rbt = null;
    target.LeftTimeTxt = null;
    target.LeftTime = null;
    target.Speed = null;
    target.Voltage = null;
    target.Electricity = null;
    target.OilValue = null;
    target.Mileage = null;
    target.viewPager = null;
    target.carCtrlRight = null;
    target.dang1 = null;
    target.dang2 = null;
    target.returnCar = null;
    target.renewCar = null;

    // Removing the listeners drops the anonymous classes that captured the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rbtClickView.setOnClickListener(null);
    rbtClickView = null;
    returnCarClickView.setOnClickListener(null);
    returnCarClickView = null;
    renewCarClickView.setOnClickListener(null);
    renewCarClickView = null;
  }
}
