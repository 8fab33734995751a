/*
 * Connects UpdataNickNameActivity's six annotated fields to its layout, and routes taps on back
 * and queding to its onClick. The two clickable views are kept so unbind can detach their
 * listeners before clearing every field.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.view.ClearEditText;

public class UpdataNickNameActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a repeated unbind throws.
   */
  private UpdataNickNameActivity target;

  /**
   * These two view references are held only to remove their click listeners in unbind.
   */
  private View backView;
  private View quedingView;

  public UpdataNickNameActivity_ViewBinding(UpdataNickNameActivity target) {
    // Searches under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdataNickNameActivity_ViewBinding(final UpdataNickNameActivity target, View source) {
    this.target = target;

    View view;
    // A missing ID throws with this description, and a wrong view type fails in castView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
    // nicheng is cast to ClearEditText, so the layout must use that view class for this ID.
    target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", ClearEditText.class);
    target.nichengLayout = Utils.findRequiredViewAsType(source, R.id.nicheng_layout, "field 'nichengLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.queding, "field 'queding' and method 'onClick'");
    target.queding = Utils.castView(view, R.id.queding, "field 'queding'", TextView.class);
    quedingView = view;
    // The debouncing listener forwards a tap on queding to the shared onClick, which switches on
    // the ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataNickNameActivity target = this.target;
    // Ensures clearing happens exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbt = null;
    target.nicheng = null;
    target.nichengLayout = null;
    target.queding = null;

    // Removing the listeners first stops them from calling onClick on the now-cleared activity.
    backView.setOnClickListener(null);
    backView = null;
    quedingView.setOnClickListener(null);
    quedingView = null;
  }
}
