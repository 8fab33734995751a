/*
 * Binds CityActivity's views by id: the constructor finds each required view under the given root
 * and assigns it to the matching field. It also routes clicks on the back view to
 * CityActivity.onClick through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the root, and unbind reverses everything once.
 */
package com.fenvimex.carowner;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.view.ClearEditText;
import com.fenvimex.carowner.view.LetterListView;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View backView;

  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    // Kept so unbind can still remove the click listener after the target's back field has been
    // cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
    target.searchCity = Utils.findRequiredViewAsType(source, R.id.searchCity, "field 'searchCity'", ClearEditText.class);
    target.listCity = Utils.findRequiredViewAsType(source, R.id.listCity, "field 'listCity'", ListView.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.searchResult, "field 'searchResult'", ListView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.noResult, "field 'noResult'", TextView.class);
    target.letterList = Utils.findRequiredViewAsType(source, R.id.letterList, "field 'letterList'", LetterListView.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rbt = null;
    target.searchCity = null;
    target.listCity = null;
    target.searchResult = null;
    target.noResult = null;
    target.letterList = null;

    // Removes the listener that held a reference to the target through the inner class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
