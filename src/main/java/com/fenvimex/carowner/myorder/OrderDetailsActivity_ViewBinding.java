/*
 * Connects OrderDetailsActivity's fields to views by id and routes the four clickable views to its
 * onClick. The constructor searches a source view, which by default is the window's decor view. It
 * looks up, casts and assigns each required view, and keeps the clickable ones so unbind can
 * detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.fenvimex.carowner.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null in unbind and also serves as the flag that the bindings are already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * These four views are kept only so unbind can remove the listeners that capture target.
   */
  private View backClickView;
  private View rbtClickView;
  private View wusunClickView;
  private View shensuClickView;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the decor view, so the layout must already be set on the window or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and this description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    // ButterKnife's debouncing listener drops further clicks, across all debounced views, until
    // the current one has been handled on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler use a single lookup-and-cast call, and no reference to them is
    // kept here.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rbt, "field 'rbt' and method 'onClick'");
    target.rbt = Utils.castView(view, R.id.rbt, "field 'rbt'", TextView.class);
    rbtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ImageUrl = Utils.findRequiredViewAsType(source, R.id.ImageUrl, "field 'ImageUrl'", ImageView.class);
    target.CarTransmissionName = Utils.findRequiredViewAsType(source, R.id.CarTransmissionName, "field 'CarTransmissionName'", TextView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.Name, "field 'Name'", TextView.class);
    target.RentPrice = Utils.findRequiredViewAsType(source, R.id.RentPrice, "field 'RentPrice'", TextView.class);
    target.CarModelName = Utils.findRequiredViewAsType(source, R.id.CarModelName, "field 'CarModelName'", TextView.class);
    target.Distance = Utils.findRequiredViewAsType(source, R.id.Distance, "field 'Distance'", TextView.class);
    target.CarLocation = Utils.findRequiredViewAsType(source, R.id.CarLocation, "field 'CarLocation'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.wusun, "field 'wusun' and method 'onClick'");
    target.wusun = Utils.castView(view, R.id.wusun, "field 'wusun'", TextView.class);
    wusunClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shensu, "field 'shensu' and method 'onClick'");
    target.shensu = Utils.castView(view, R.id.shensu, "field 'shensu'", TextView.class);
    shensuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.activityOrderDetails = Utils.findRequiredViewAsType(source, R.id.activity_order_details, "field 'activityOrderDetails'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbt = null;
    target.ImageUrl = null;
    target.CarTransmissionName = null;
    target.Name = null;
    target.RentPrice = null;
    target.CarModelName = null;
    target.Distance = null;
    target.CarLocation = null;
    target.collect = null;
    target.list = null;
    target.wusun = null;
    target.shensu = null;
    target.activityOrderDetails = null;

    // Detaching the listeners breaks the references that the anonymous listeners hold to the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rbtClickView.setOnClickListener(null);
    rbtClickView = null;
    wusunClickView.setOnClickListener(null);
    wusunClickView = null;
    shensuClickView.setOnClickListener(null);
    shensuClickView = null;
  }
}
