/*
 * Connects SubmitAuthActivity's annotated fields to the views of its layout and routes clicks to
 * its onClick. The constructor looks up each view by ID under source, casts it and assigns the
 * activity field. For the five clickable views it also attaches a listener that forwards to
 * onClick, and it keeps those five views so unbind can detach them. unbind clears the fields and
 * listeners and can run only once.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.view.ClearEditText;

public class SubmitAuthActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private SubmitAuthActivity target;

  /**
   * These five view references are held only so unbind can remove their click listeners.
   */
  private View backView;
  private View driveTypeView;
  private View driveDataView;
  private View nextView;
  private View merchanView;

  public SubmitAuthActivity_ViewBinding(SubmitAuthActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitAuthActivity_ViewBinding(final SubmitAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing, and the description string names the field
    // and method in that error. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // All five listeners call the same target.onClick, which tells them apart by view ID. The
    // debouncing base class ignores a repeat tap arriving before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
    target.trueName = Utils.findRequiredViewAsType(source, R.id.trueName, "field 'trueName'", ClearEditText.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.driveType, "field 'driveType' and method 'onClick'");
    target.driveType = Utils.castView(view, R.id.driveType, "field 'driveType'", TextView.class);
    driveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.driveNum = Utils.findRequiredViewAsType(source, R.id.driveNum, "field 'driveNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.driveData, "field 'driveData' and method 'onClick'");
    target.driveData = Utils.castView(view, R.id.driveData, "field 'driveData'", TextView.class);
    driveDataView = view;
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
    view = Utils.findRequiredView(source, R.id.Merchan, "field 'Merchan' and method 'onClick'");
    target.Merchan = Utils.castView(view, R.id.Merchan, "field 'Merchan'", TextView.class);
    merchanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitAuthActivity target = this.target;
    // A second unbind fails loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbt = null;
    target.trueName = null;
    target.identity = null;
    target.driveType = null;
    target.driveNum = null;
    target.driveData = null;
    target.next = null;
    target.Merchan = null;

    // Removing the listeners drops the views' reference to the activity held by the anonymous
    // listeners.
    backView.setOnClickListener(null);
    backView = null;
    driveTypeView.setOnClickListener(null);
    driveTypeView = null;
    driveDataView.setOnClickListener(null);
    driveDataView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    merchanView.setOnClickListener(null);
    merchanView = null;
  }
}
