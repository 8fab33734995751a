/*
 * Links a BlueToothActivity's view fields to widgets found in its layout and sends clicks on seven
 * of them to the activity's single onViewClicked method, then reverses both in unbind. The
 * one-argument constructor searches from the window's decor view; the two-argument one looks up
 * each id under the given root, checks its type and assigns it to the activity. Widgets that get a
 * listener are also kept in this object so unbind can detach them. unbind may run only once, and
 * afterwards every bound field on the activity is null.
 */
package com.fenvimex.carowner.mycar;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;

public class BlueToothActivity_ViewBinding implements Unbinder {
    /**
     * Needed by unbind to clear the activity's fields; set to null there, which marks this binding
     * as already released.
     */
    private BlueToothActivity target;

    /**
     * These seven references exist only so unbind can remove the click listeners, since the
     * activity's matching fields are nulled first and each listener holds the activity.
     */
    private View backView;
    private View command1007View;
    private View command1010View;
    private View command1003View;
    private View command1008View;
    private View command1004View;
    private View carBachView;

    public BlueToothActivity_ViewBinding(BlueToothActivity target) {
        // The decor view is the window's root, so any id in the activity's content can be found,
        // but only once the content view is set; otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public BlueToothActivity_ViewBinding(final BlueToothActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent under source; the description string is what appears in that
        // error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // The type check turns a layout whose widget differs from the field's type into an
        // immediate error here rather than a later cast failure.
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        // The debouncing listener drops a click that comes right after another, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view, so onViewClicked must tell back, the
                // five command buttons and carBach apart by v.
                target.onViewClicked(v);
            }
        });
        // Display-only widgets are found and cast in one step and not kept here, as they have no
        // listener to detach.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rbt = Utils.findRequiredViewAsType(source, R.id.rbt, "field 'rbt'", TextView.class);
        target.newCar = Utils.findRequiredViewAsType(source, R.id.newCar, "field 'newCar'", FrameLayout.class);
        target.Voltage = Utils.findRequiredViewAsType(source, R.id.Voltage, "field 'Voltage'", TextView.class);
        target.Electricity = Utils.findRequiredViewAsType(source, R.id.Electricity, "field 'Electricity'", TextView.class);
        target.Speed = Utils.findRequiredViewAsType(source, R.id.Speed, "field 'Speed'", TextView.class);
        target.blueTooth = Utils.findRequiredViewAsType(source, R.id.blueTooth, "field 'blueTooth'", TextView.class);
        // Each command widget follows the same sequence as back: find, cast, store for unbind,
        // then attach the shared click handler.
        view = Utils.findRequiredView(source, R.id.command1007, "field 'command1007' and method 'onViewClicked'");
        target.command1007 = Utils.castView(view, R.id.command1007, "field 'command1007'", CheckedTextView.class);
        command1007View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.command1010, "field 'command1010' and method 'onViewClicked'");
        target.command1010 = Utils.castView(view, R.id.command1010, "field 'command1010'", CheckedTextView.class);
        command1010View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.command1003, "field 'command1003' and method 'onViewClicked'");
        target.command1003 = Utils.castView(view, R.id.command1003, "field 'command1003'", CheckedTextView.class);
        command1003View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.command1008, "field 'command1008' and method 'onViewClicked'");
        target.command1008 = Utils.castView(view, R.id.command1008, "field 'command1008'", CheckedTextView.class);
        command1008View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.command1004, "field 'command1004' and method 'onViewClicked'");
        target.command1004 = Utils.castView(view, R.id.command1004, "field 'command1004'", CheckedTextView.class);
        command1004View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.bgLight = Utils.findRequiredViewAsType(source, R.id.bgLight, "field 'bgLight'", ImageView.class);
        target.bgBoot = Utils.findRequiredViewAsType(source, R.id.bgBoot, "field 'bgBoot'", ImageView.class);
        target.carDoorLeftBefour = Utils.findRequiredViewAsType(source, R.id.car_door_left_befour, "field 'carDoorLeftBefour'", ImageView.class);
        target.carDoorLeftAfter = Utils.findRequiredViewAsType(source, R.id.car_door_left_after, "field 'carDoorLeftAfter'", ImageView.class);
        target.carDoorRightAfter = Utils.findRequiredViewAsType(source, R.id.car_door_right_after, "field 'carDoorRightAfter'", ImageView.class);
        target.carDoorRightBefour = Utils.findRequiredViewAsType(source, R.id.car_door_right_befour, "field 'carDoorRightBefour'", ImageView.class);
        target.carState = Utils.findRequiredViewAsType(source, R.id.carState, "field 'carState'", CheckedTextView.class);
        // carBach is the last of the seven clickable widgets; like the others, failing any
        // required lookup leaves later fields unassigned.
        view = Utils.findRequiredView(source, R.id.carBach, "field 'carBach' and method 'onViewClicked'");
        target.carBach = Utils.castView(view, R.id.carBach, "field 'carBach'", TextView.class);
        carBachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.new5s = Utils.findRequiredViewAsType(source, R.id.new5s, "field 'new5s'", ImageView.class);
    }

    @Override
    public void unbind() {
        BlueToothActivity target = this.target;
        // A second call throws, so callers must pair each binding with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding reads as released even while the rest of the
        // teardown runs.
        this.target = null;

        target.back = null;
        target.title = null;
        target.rbt = null;
        target.newCar = null;
        target.Voltage = null;
        target.Electricity = null;
        target.Speed = null;
        target.blueTooth = null;
        target.command1007 = null;
        target.command1010 = null;
        target.command1003 = null;
        target.command1008 = null;
        target.command1004 = null;
        target.bgLight = null;
        target.bgBoot = null;
        target.carDoorLeftBefour = null;
        target.carDoorLeftAfter = null;
        target.carDoorRightAfter = null;
        target.carDoorRightBefour = null;
        target.carState = null;
        target.carBach = null;
        target.new5s = null;

        // Uses the stored views because the activity's fields were just nulled; passing null
        // removes the listener and its reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
        command1007View.setOnClickListener(null);
        command1007View = null;
        command1010View.setOnClickListener(null);
        command1010View = null;
        command1003View.setOnClickListener(null);
        command1003View = null;
        command1008View.setOnClickListener(null);
        command1008View = null;
        command1004View.setOnClickListener(null);
        command1004View = null;
        carBachView.setOnClickListener(null);
        carBachView = null;
    }
}
