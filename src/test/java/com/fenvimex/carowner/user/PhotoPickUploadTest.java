/*
 * Tests a photo slot of AddCarPhotoActivity, built each time with an empty SubmitCarOwnerAuthReq
 * under AddCarActivity.Auth. The first test taps the second slot without permissions, checks the
 * camera and storage request, grants it and replays the callback. It then picks an image and waits
 * for the slot's field to hold an address on the local StandIn server, whose bytes must equal
 * JobSteps.PNG. The second test grants permissions first and picks for the first slot. It taps the
 * second slot before the upload answer runs, then checks the answer still lands in the first
 * slot's field.
 */
package com.fenvimex.carowner.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.requestbean.SubmitCarOwnerAuthReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.net.URL;

/**
 * A photo slot of AddCarPhotoActivity asks for the permissions, picks through the system
 * picker (a file Uri), uploads the picked bytes and keeps the server's address of them in its field.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickUploadTest {
    @Before
    public void setUp() {
        StandIn.start();
        StandIn.login();
    }

    @Test
    public void pickedFileReachesTheServer() throws Exception {
        AddCarPhotoActivity photos = Robolectric.buildActivity(AddCarPhotoActivity.class,
                new Intent().putExtra(AddCarActivity.Auth, new SubmitCarOwnerAuthReq())).setup().get();
        photos.findViewById(R.id.second).performClick();
        // The request must list camera, then storage, in that order.
        ShadowActivity.PermissionsRequest ask = shadowOf(photos).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                ask.requestedPermissions);
        // The grant is recorded on the application, and the callback is replayed by hand with the
        // same request code and both results granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        photos.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        JobSteps.pickImage(photos);

        SubmitCarOwnerAuthReq req = JobSteps.field(photos, "req");
        // The null check lets polling start before the field is set.
        StandIn.idleUntil(() -> req.VehicleLicenseImage_Back != null && !req.VehicleLicenseImage_Back.isEmpty());
        // An uploaded image is served back from the local server under /upload/image_ followed by
        // a suffix.
        String address = "http://127.0.0.1:" + StandIn.server().port() + "/upload/image_";
        assertTrue(req.VehicleLicenseImage_Back, req.VehicleLicenseImage_Back.startsWith(address));
        // Downloads the stored image to prove the exact picked bytes arrived.
        try (InputStream in = new URL(req.VehicleLicenseImage_Back).openStream()) {
            assertArrayEquals(JobSteps.PNG, in.readAllBytes());
        }
    }

    @Test
    public void uploadLandsInTheSlotItWasPickedFor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        AddCarPhotoActivity photos = Robolectric.buildActivity(AddCarPhotoActivity.class,
                new Intent().putExtra(AddCarActivity.Auth, new SubmitCarOwnerAuthReq())).setup().get();
        JobSteps.click(photos, R.id.first);
        JobSteps.pickImage(photos);   // uploading; the answer waits for the main looper
        // Tapping another slot while the answer is pending must not redirect that answer.
        photos.findViewById(R.id.second).performClick();
        SubmitCarOwnerAuthReq req = JobSteps.field(photos, "req");
        // Waits for whichever field the answer reaches.
        StandIn.idleUntil(() -> !req.VehicleLicenseImage_Front.isEmpty() || !req.VehicleLicenseImage_Back.isEmpty());
        assertTrue(req.VehicleLicenseImage_Front.startsWith("http://127.0.0.1:"));
        // The second slot's field must stay an empty string.
        assertEquals("", req.VehicleLicenseImage_Back);
    }
}
