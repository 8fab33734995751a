/*
 * Connects a LoginFragment to its inflated layout. The constructor finds each view by id, stores
 * it in the fragment's fields and routes the four clickable views to the fragment's onClick;
 * unbind undoes all of it. The clickable views are kept in fields of their own so unbind can still
 * remove their listeners after the fragment's fields are cleared.
 */
package com.fenvimex.carowner.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.view.ClearEditText;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; null afterwards marks the bindings
     * as released.
     */
    private LoginFragment target;

    private View loginClick;
    private View forgetPwdClick;
    private View userAgreementClick;
    private View privacyPolicyClick;

    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from the
        // layout or the view has another type.
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
        target.pwdText = Utils.findRequiredViewAsType(source, R.id.pwdText, "field 'pwdText'", TextView.class);
        target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", ClearEditText.class);
        // Found as a plain View first so the same object serves as the cast field, the saved click
        // view and the listener owner.
        View login = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(login, R.id.login, "field 'login'", TextView.class);
        loginClick = login;
        // DebouncingOnClickListener drops a click that arrives before its reset from the previous
        // click has run, so rapid repeated taps reach onClick once.
        login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View forgetPwd = Utils.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'onClick'");
        target.forgetPwd = Utils.castView(forgetPwd, R.id.forgetPwd, "field 'forgetPwd'", TextView.class);
        forgetPwdClick = forgetPwd;
        forgetPwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View userAgreement = Utils.findRequiredView(source, R.id.userAgreement, "field 'userAgreement' and method 'onClick'");
        target.userAgreement = Utils.castView(userAgreement, R.id.userAgreement, "field 'userAgreement'", TextView.class);
        userAgreementClick = userAgreement;
        userAgreement.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View privacyPolicy = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'privacyPolicy' and method 'onClick'");
        target.privacyPolicy = Utils.castView(privacyPolicy, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
        privacyPolicyClick = privacyPolicy;
        privacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target != null) {
            // Cleared before anything else, so a second unbind reaches the exception below instead
            // of clearing twice.
            this.target = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the view references lets the fragment outlive its view hierarchy without
        // holding on to it.
        target.phoneText = null;
        target.phone = null;
        target.pwdText = null;
        target.pwd = null;
        target.login = null;
        target.forgetPwd = null;
        target.userAgreement = null;
        target.privacyPolicy = null;

        // Removing the listeners stops these views from calling back into the fragment through the
        // captured target.
        loginClick.setOnClickListener(null);
        loginClick = null;
        forgetPwdClick.setOnClickListener(null);
        forgetPwdClick = null;
        userAgreementClick.setOnClickListener(null);
        userAgreementClick = null;
        privacyPolicyClick.setOnClickListener(null);
        privacyPolicyClick = null;
    }
}
