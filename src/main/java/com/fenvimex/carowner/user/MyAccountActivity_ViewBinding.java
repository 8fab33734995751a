/*
 * Wires a MyAccountActivity to its layout. The constructor stores each required view in the
 * activity's fields and sends clicks on back and cashApply to its onClick; unbind clears the
 * fields and both listeners. Only these two views get click handling, and the others are just
 * looked up and stored.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvimex.carowner.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    private View backClick;
    private View cashApplyClick;

    public MyAccountActivity_ViewBinding(MyAccountActivity target) {
        // With no root given, the search runs over the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        // One local is reused for both click views; each is also saved in its own field for
        // unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backClick = view;
        // The debouncing listener reduces rapid repeated taps to a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
        target.Balance = Utils.findRequiredViewAsType(source, R.id.Balance, "field 'Balance'", TextView.class);
        target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cashApply, "field 'cashApply' and method 'onClick'");
        target.cashApply = Utils.castView(view, R.id.cashApply, "field 'cashApply'", TextView.class);
        cashApplyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be released
        // only once.
        if (target != null) {
            this.target = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.back = null;
        target.title = null;
        target.rbt = null;
        target.Balance = null;
        target.times = null;
        target.pay = null;
        target.xRecyclerView = null;
        target.cashApply = null;

        // The listeners hold the activity, so removing them stops these views from reaching it.
        backClick.setOnClickListener(null);
        backClick = null;
        cashApplyClick.setOnClickListener(null);
        cashApplyClick = null;
    }
}
