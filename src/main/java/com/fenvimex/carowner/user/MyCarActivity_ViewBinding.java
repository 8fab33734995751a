/*
 * Wires a MyCarActivity to its layout. Back gets a click listener into onClick, while the title,
 * rbt, list and root layout are only looked up and stored. unbind clears all five fields and the
 * one listener. The list's header and item clicks are set up by the activity itself.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;

public class MyCarActivity_ViewBinding implements Unbinder {
    private MyCarActivity target;

    private View backClick;

    public MyCarActivity_ViewBinding(MyCarActivity target) {
        // Searches the window's decor view, so setContentView must run before binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
        target.activityMyCar = Utils.findRequiredViewAsType(source, R.id.activity_my_car, "field 'activityMyCar'", LinearLayout.class);
        // A lookup throws, naming the field, when an id is missing or its view has another type,
        // so a layout without the list fails here rather than later.
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        MyCarActivity target = this.target;
        if (target != null) {
            // Cleared first so a repeated unbind throws below.
            this.target = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.back = null;
        target.title = null;
        target.rbt = null;
        target.activityMyCar = null;
        target.list = null;

        backClick.setOnClickListener(null);
        backClick = null;
    }
}
