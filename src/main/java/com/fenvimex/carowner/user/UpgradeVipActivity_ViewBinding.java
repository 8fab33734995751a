/*
 * Connects UpgradeVipActivity to its layout. The constructor finds each bound view by id in the
 * source view, casts it to the field's type and stores it in the activity. It also gives back and
 * chongzhi debounced click listeners that forward to target.onClick. unbind reverses all of this
 * by nulling the activity's view fields and detaching both listeners. It works only once, because
 * target is cleared on the first call.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.view.MyGridView;

public class UpgradeVipActivity_ViewBinding implements Unbinder {
  private UpgradeVipActivity target;

  private View backClickView;
  private View chongzhiClickView;

  public UpgradeVipActivity_ViewBinding(UpgradeVipActivity target) {
    // Uses the window's decor view as the source, so setContentView must already have run;
    // onCreate calls it before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeVipActivity_ViewBinding(final UpgradeVipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout has no view with this id, and the message
    // names the field and method that need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // The view is kept so that unbind can remove the listener set below.
    backClickView = view;
    // The activity's onClick switches on the view id, so both click listeners can share that one
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.payFrom1 = Utils.findRequiredViewAsType(source, R.id.payFrom1, "field 'payFrom1'", RadioButton.class);
    target.payFrom2 = Utils.findRequiredViewAsType(source, R.id.payFrom2, "field 'payFrom2'", RadioButton.class);
    target.payFrom3 = Utils.findRequiredViewAsType(source, R.id.payFrom3, "field 'payFrom3'", RadioButton.class);
    target.payFrom = Utils.findRequiredViewAsType(source, R.id.payFrom, "field 'payFrom'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    chongzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeVipActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbt = null;
    target.grid = null;
    target.money = null;
    target.payFrom1 = null;
    target.payFrom2 = null;
    target.payFrom3 = null;
    target.payFrom = null;
    target.chongzhi = null;

    // The anonymous listeners hold the activity through the captured target, so they are removed
    // so that the views no longer reference it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    chongzhiClickView.setOnClickListener(null);
    chongzhiClickView = null;
  }
}
