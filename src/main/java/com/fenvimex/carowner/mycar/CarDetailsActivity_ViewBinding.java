/*
 * Binds the activity's views and click handling. The two-argument constructor looks up each
 * required view under the given root, casts it and stores it on the target. For back, carShare and
 * stopRent it also keeps the view and attaches a debouncing listener that forwards to
 * target.onClick. The one-argument form uses the window's decor view as root. unbind reverses all
 * of this, nulling every field and detaching the three listeners; a second call throws.
 */
package com.fenvimex.carowner.mycar;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jude.rollviewpager.RollPagerView;
import com.fenvimex.carowner.R;

public class CarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CarDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the next two fields do
   * the same for share and stop-rent.
   */
  private View backView;

  private View carShareView;

  private View stopRentView;

  /**
   * Uses the decor view as root, so it must run after setContentView or the required lookups fail.
   */
  public CarDetailsActivity_ViewBinding(CarDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is missing under source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a quick double tap on back fires
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.carCollect = Utils.findRequiredViewAsType(source, R.id.carCollect, "field 'carCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.carShare, "field 'carShare' and method 'onClick'");
    target.carShare = Utils.castView(view, R.id.carShare, "field 'carShare'", TextView.class);
    carShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rollPager = Utils.findRequiredViewAsType(source, R.id.rollPager, "field 'rollPager'", RollPagerView.class);
    target.RentPrice = Utils.findRequiredViewAsType(source, R.id.RentPrice, "field 'RentPrice'", TextView.class);
    target.carNum = Utils.findRequiredViewAsType(source, R.id.carNum, "field 'carNum'", TextView.class);
    target.carTitle = Utils.findRequiredViewAsType(source, R.id.carTitle, "field 'carTitle'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.carType, "field 'carType'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.star, "field 'star'", RatingBar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", LinearLayout.class);
    target.Description = Utils.findRequiredViewAsType(source, R.id.Description, "field 'Description'", WebView.class);
    target.carDetails1 = Utils.findRequiredViewAsType(source, R.id.car_details_1, "field 'carDetails1'", TextView.class);
    target.carDetails2 = Utils.findRequiredViewAsType(source, R.id.car_details_2, "field 'carDetails2'", TextView.class);
    target.carDetails3 = Utils.findRequiredViewAsType(source, R.id.car_details_3, "field 'carDetails3'", TextView.class);
    target.carDetails4 = Utils.findRequiredViewAsType(source, R.id.car_details_4, "field 'carDetails4'", TextView.class);
    target.carDetails5 = Utils.findRequiredViewAsType(source, R.id.car_details_5, "field 'carDetails5'", TextView.class);
    target.rentTime = Utils.findRequiredViewAsType(source, R.id.rentTime, "field 'rentTime'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.starDis = Utils.findRequiredViewAsType(source, R.id.starDis, "field 'starDis'", RatingBar.class);
    target.starPoint = Utils.findRequiredViewAsType(source, R.id.starPoint, "field 'starPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stopRent, "field 'stopRent' and method 'onClick'");
    target.stopRent = Utils.castView(view, R.id.stopRent, "field 'stopRent'", TextView.class);
    stopRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.mapLayout, "field 'mapLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarDetailsActivity target = this.target;
    // The target is cleared before anything else, so any later call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.carCollect = null;
    target.carShare = null;
    target.rollPager = null;
    target.RentPrice = null;
    target.carNum = null;
    target.carTitle = null;
    target.carType = null;
    target.star = null;
    target.stateLayout = null;
    target.Description = null;
    target.carDetails1 = null;
    target.carDetails2 = null;
    target.carDetails3 = null;
    target.carDetails4 = null;
    target.carDetails5 = null;
    target.rentTime = null;
    target.map = null;
    target.starDis = null;
    target.starPoint = null;
    target.stopRent = null;
    target.mapLayout = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // by this point.
    backView.setOnClickListener(null);
    backView = null;
    carShareView.setOnClickListener(null);
    carShareView = null;
    stopRentView.setOnClickListener(null);
    stopRentView = null;
  }
}
