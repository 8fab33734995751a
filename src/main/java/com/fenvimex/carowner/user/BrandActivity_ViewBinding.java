/*
 * Connects BrandActivity's annotated fields to views in its layout and sends debounced taps on the
 * back view to onClick, which finishes the activity. The one-argument constructor searches from
 * the window's decor view. Each lookup must find a view of the stated type and fails with a
 * message naming the field if it does not. unbind clears the fields and the back listener, and a
 * second call throws IllegalStateException.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.view.BrandLetterListView;
import com.fenvimex.carowner.view.ClearEditText;

public class BrandActivity_ViewBinding implements Unbinder {
  private BrandActivity target;

  private View backView;

  public BrandActivity_ViewBinding(BrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandActivity_ViewBinding(final BrandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Kept so unbind can remove the click listener later.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearEditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.brandLetterListView = Utils.findRequiredViewAsType(source, R.id.brandLetterListView, "field 'brandLetterListView'", BrandLetterListView.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.searchResult, "field 'searchResult'", ListView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandActivity target = this.target;
    // Clearing target first makes any later unbind call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbt = null;
    target.search = null;
    target.listView = null;
    target.brandLetterListView = null;
    target.searchResult = null;
    target.noResult = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
