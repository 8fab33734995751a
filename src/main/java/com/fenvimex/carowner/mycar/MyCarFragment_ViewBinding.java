/*
 * Connects MyCarFragment's @BindView fields and @OnClick method to views in its inflated layout.
 * The constructor finds each required view by id, casts it and stores it in the fragment. It also
 * sets a debouncing click listener on city and on msg that forwards to target.onClick. unbind
 * reverses all of this, and the fields it binds must not be used before the constructor runs or
 * after unbind.
 */
package com.fenvimex.carowner.mycar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvimex.carowner.R;

public class MyCarFragment_ViewBinding implements Unbinder {
  private MyCarFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View cityView;

  private View msgView;

  @UiThread
  public MyCarFragment_ViewBinding(final MyCarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onClick'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", TextView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarFragment target = this.target;
    // A second unbind throws because target is set to null on the first call, before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.city = null;
    target.title = null;
    target.msg = null;
    target.xRecyclerView = null;

    cityView.setOnClickListener(null);
    cityView = null;
    msgView.setOnClickListener(null);
    msgView = null;
  }
}
