/*
 * Common base for the app's activities: on creation it tints the status bar blue, it keeps the
 * activity in the shared MyApp.activities while it is alive, and it passes permission results on
 * to XPermissionUtils.
 */
package com.fenvimex.carowner.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.tools.XPermissionUtils;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar colour comes from R.color.blue, and statusBarDarkFont(false) keeps the
        // bar's text light.
        ImmersionBar.with(this)
                .statusBarColor(R.color.blue)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The activity joins the app-wide list when it becomes visible, and onDestroy takes it out
        // again.
        MyApp.activities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.activities.remove(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers the listener XPermissionUtils keeps for this request code.
        XPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
