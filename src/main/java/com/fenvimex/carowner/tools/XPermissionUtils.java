/*
 * Asks for runtime permissions and reports the outcome to a listener. When nothing needs asking,
 * requestPermissions answers at once. Otherwise it parks the listener under its request code and
 * starts the system request. onRequestPermissionsResult later looks that listener up, removes it
 * and calls exactly one of its two methods.
 */
package com.fenvimex.carowner.tools;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission helper: answers at once when every permission is held (or before API 23),
 * else asks and answers from onRequestPermissionsResult, which BaseActivity forwards here.
 */
public class XPermissionUtils {
    /**
     * Pending listeners, keyed by request code; a second request with the same code replaces the
     * earlier listener, which then never hears back.
     */
    private static final SparseArray<OnPermissionListener> listeners = new SparseArray<>();

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || allGranted(activity, permissions)) {
            listener.onPermissionGranted();
            return;
        }
        listeners.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        OnPermissionListener listener = listeners.get(requestCode);
        // Results for codes that were never parked here, or were already answered, are ignored.
        if (listener == null) {
            return;
        }
        listeners.remove(requestCode);
        // An empty result means the request was interrupted; it counts as denied.
        boolean granted = grantResults.length > 0;
        // One refused permission is enough to deny the whole request.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    /**
     * An empty permission array counts as all granted.
     */
    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
