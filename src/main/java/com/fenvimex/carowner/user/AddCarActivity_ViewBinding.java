/*
 * Binds AddCarActivity's views under a root view: text views, editable fields and clickable items
 * are stored in the activity's fields. Clicks on the back, model, transmission and next views all
 * reach the activity's single onClick, which switches on the view ID, through debouncing
 * listeners. The one-argument constructor uses the window's decor view as the root. unbind nulls
 * every bound field and detaches all four click listeners. Because it clears target first, a
 * second call throws IllegalStateException instead of unbinding twice.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.view.ClearEditText;

public class AddCarActivity_ViewBinding implements Unbinder {
  private AddCarActivity target;

  private View backView;

  private View carModelView;

  private View carTransmissionView;

  private View nextView;

  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, then cast into its field and also kept in a local
    // reference so unbind can remove the listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are fields only; clicks on them are not routed to onClick.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
    target.CarNo = Utils.findRequiredViewAsType(source, R.id.CarNo, "field 'CarNo'", ClearEditText.class);
    target.VehicleLicenseOwner = Utils.findRequiredViewAsType(source, R.id.VehicleLicenseOwner, "field 'VehicleLicenseOwner'", ClearEditText.class);
    target.MobileNo = Utils.findRequiredViewAsType(source, R.id.MobileNo, "field 'MobileNo'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.CarModelID, "field 'CarModelID' and method 'onClick'");
    target.CarModelID = Utils.castView(view, R.id.CarModelID, "field 'CarModelID'", TextView.class);
    carModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CarTransmissionID, "field 'CarTransmissionID' and method 'onClick'");
    target.CarTransmissionID = Utils.castView(view, R.id.CarTransmissionID, "field 'CarTransmissionID'", TextView.class);
    carTransmissionView = view;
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
    // Bound last, after the click wiring, but like the other fields it is required and fails the
    // lookup if absent from the layout.
    target.InstallDeviceAddress = Utils.findRequiredViewAsType(source, R.id.InstallDeviceAddress, "field 'InstallDeviceAddress'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later unbind fail fast
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbt = null;
    target.CarNo = null;
    target.VehicleLicenseOwner = null;
    target.MobileNo = null;
    target.CarModelID = null;
    target.CarTransmissionID = null;
    target.next = null;
    target.InstallDeviceAddress = null;

    // Listeners are removed after the fields are nulled, using the references kept by the
    // constructor.
    backView.setOnClickListener(null);
    backView = null;
    carModelView.setOnClickListener(null);
    carModelView = null;
    carTransmissionView.setOnClickListener(null);
    carTransmissionView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
