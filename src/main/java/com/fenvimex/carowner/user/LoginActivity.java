package com.fenvimex.carowner.user;

import android.os.Bundle;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.base.BaseActivity;

/**
 * Hosts LoginFragment, which finishes this activity after a successful login.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // MyApp.goToLogin sends isOpen=true, MyApp.logout sends nothing, so it defaults to false.
        // A re-created activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, LoginFragment.newInstance(getIntent().getBooleanExtra("isOpen", false)))
                    .commit();
        }
    }
}
