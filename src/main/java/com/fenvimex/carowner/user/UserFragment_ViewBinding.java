/*
 * Connects UserFragment to its layout. The constructor looks up each widget by id, casts it to the
 * field's type and stores it on the fragment. For the sixteen clickable widgets it also attaches a
 * listener that forwards to UserFragment.onClick. The binding keeps its own references to those
 * clickable views so that unbind can detach the listeners later. unbind works once: it clears the
 * fragment's fields and the listeners, and a second call throws.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private UserFragment target;

    /**
     * These view references exist only for unbind, which must remove the listener each of these
     * views received in the constructor.
     */
    private View headerView;
    private View loginView;
    private View userDataView;
    private View accountView;
    private View myDataView;
    private View carView;
    private View commentView;
    private View xinyongView;
    private View updateVipView;
    private View shareVipView;
    private View tipsView;
    private View linkNumView;
    private View logoutView;
    private View myQrcodeView;
    private View userAgreementView;
    private View privacyPolicyView;

    /**
     * source is the inflated root. Every lookup is required, so a layout missing any of these ids
     * fails here with an exception naming the field, rather than later with a null pointer.
     */
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error message if the id is absent.
        view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onClick'");
        // castView checks the view against ImageView and names the field if the type does not
        // match.
        target.header = Utils.castView(view, R.id.header, "field 'header'", ImageView.class);
        headerView = view;
        // ButterKnife's debouncing listener drops further clicks that arrive before the previous
        // click has finished dispatching, so a quick double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only fields are found and cast in one call and get no listener.
        target.userVip = Utils.findRequiredViewAsType(source, R.id.userVip, "field 'userVip'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        // Same pattern as header: find the view, cast it, remember it, then forward its clicks.
        view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login, "field 'login'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noLogin = Utils.findRequiredViewAsType(source, R.id.noLogin, "field 'noLogin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.userData, "field 'userData' and method 'onClick'");
        target.userData = Utils.castView(view, R.id.userData, "field 'userData'", TextView.class);
        userDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'onClick'");
        target.account = Utils.castView(view, R.id.account, "field 'account'", LinearLayout.class);
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myData, "field 'myData' and method 'onClick'");
        target.myData = Utils.castView(view, R.id.myData, "field 'myData'", LinearLayout.class);
        myDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.car, "field 'car' and method 'onClick'");
        target.car = Utils.castView(view, R.id.car, "field 'car'", LinearLayout.class);
        carView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // commentTv shows the pending comment count; only the surrounding comment row is
        // clickable.
        target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onClick'");
        target.comment = Utils.castView(view, R.id.comment, "field 'comment'", LinearLayout.class);
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xinyong, "field 'xinyong' and method 'onClick'");
        target.xinyong = Utils.castView(view, R.id.xinyong, "field 'xinyong'", LinearLayout.class);
        xinyongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.updateVip, "field 'updateVip' and method 'onClick'");
        target.updateVip = Utils.castView(view, R.id.updateVip, "field 'updateVip'", LinearLayout.class);
        updateVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareVip, "field 'shareVip' and method 'onClick'");
        target.shareVip = Utils.castView(view, R.id.shareVip, "field 'shareVip'", LinearLayout.class);
        shareVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tips, "field 'tips' and method 'onClick'");
        target.tips = Utils.castView(view, R.id.tips, "field 'tips'", LinearLayout.class);
        tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linkNum, "field 'linkNum' and method 'onClick'");
        target.linkNum = Utils.castView(view, R.id.linkNum, "field 'linkNum'", LinearLayout.class);
        linkNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // isLogin is display-only; updateLogin toggles it against noLogin.
        target.isLogin = Utils.findRequiredViewAsType(source, R.id.isLogin, "field 'isLogin'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.myQrcode, "field 'myQrcode' and method 'onClick'");
        target.myQrcode = Utils.castView(view, R.id.myQrcode, "field 'myQrcode'", LinearLayout.class);
        myQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userAgreement, "field 'userAgreement' and method 'onClick'");
        target.userAgreement = Utils.castView(view, R.id.userAgreement, "field 'userAgreement'", LinearLayout.class);
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onClick'");
        target.privacyPolicy = Utils.castView(view, R.id.privacyPolicy, "field 'privacyPolicy'", LinearLayout.class);
        privacyPolicyView = view;
        // Last of the sixteen forwarding listeners. All of them call the same onClick, which tells
        // the rows apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the statements below can still reach
        // the fragment.
        UserFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // object lives on.
        target.header = null;
        target.userVip = null;
        target.userName = null;
        target.login = null;
        target.noLogin = null;
        target.userData = null;
        target.accountTv = null;
        target.account = null;
        target.myData = null;
        target.car = null;
        target.commentTv = null;
        target.comment = null;
        target.xinyong = null;
        target.updateVip = null;
        target.shareVip = null;
        target.tips = null;
        target.linkNum = null;
        target.logout = null;
        target.isLogin = null;
        target.myQrcode = null;
        target.userAgreement = null;
        target.privacyPolicy = null;

        // Each listener holds the fragment, so it is detached before the view reference is
        // dropped; that way the view no longer points back at the fragment.
        headerView.setOnClickListener(null);
        headerView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        userDataView.setOnClickListener(null);
        userDataView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        myDataView.setOnClickListener(null);
        myDataView = null;
        carView.setOnClickListener(null);
        carView = null;
        commentView.setOnClickListener(null);
        commentView = null;
        xinyongView.setOnClickListener(null);
        xinyongView = null;
        updateVipView.setOnClickListener(null);
        updateVipView = null;
        shareVipView.setOnClickListener(null);
        shareVipView = null;
        tipsView.setOnClickListener(null);
        tipsView = null;
        linkNumView.setOnClickListener(null);
        linkNumView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        myQrcodeView.setOnClickListener(null);
        myQrcodeView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        // After this last pair, the binding holds no reference to any view or to the fragment.
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
    }
}
