/*
 * Opens the profile tab of MainActivity as a logged-in member, taps the QR code row, and waits on
 * MyQrCodeActivity for the invite link built from the member's phone. It then reads the pixels of
 * the drawn bitmap and decodes them with ZXing's QRCodeReader. The decoded text must equal the
 * link. Native graphics mode supplies the real pixels the decoding needs.
 */
package com.fenvimex.carowner.user;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.fenvimex.carowner.JobSteps;
import com.fenvimex.carowner.MainActivity;
import com.fenvimex.carowner.R;
import com.fenvimex.carowner.StandIn;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * My invite QR code page, reached from the profile tab, shows the invite link and its QR code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQrCodeJobTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void showsMyInviteLinkAndItsQrCode() throws Exception {
        StandIn.login();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        UserFragment user = JobSteps.tab(main.get(), R.id.user);
        JobSteps.click(user.myQrcode);
        MyQrCodeActivity qr = JobSteps.follow(main.get(), MyQrCodeActivity.class);
        // The link ends with the member's phone as the recommend parameter.
        String invite = "http://carapp.example/register?recommend=" + StandIn.PHONE;
        StandIn.idleUntil(() -> JobSteps.text(qr, R.id.url).equals(invite));

        ImageView code = qr.findViewById(R.id.qrCode);
        // Waits until the view holds a bitmap before its pixels are read.
        StandIn.idleUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row; the stride passed below equals the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white for the reader.
        BinaryBitmap read = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // decode throws if no code is found, so a blank or unreadable image fails the test.
        assertEquals(invite, new QRCodeReader().decode(read).getText());
        main.destroy();
    }
}
