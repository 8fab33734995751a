package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import com.fenvimex.carowner.MyApp;
import com.fenvimex.carowner.StandIn;
import com.fenvimex.carowner.tools.TTSController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.util.Locale;

/** NaviActivity routes from the app's last position to the car and its guidance is spoken. */
@RunWith(RobolectricTestRunner.class)
public class NaviTest {

    @Test
    public void routeStartsAndGuidanceIsSpoken() throws ReflectiveOperationException {
        MyApp.getInstance().Latitude = 39.98;
        MyApp.getInstance().Longitude = 116.31;
        ActivityController<NaviActivity> navi = Robolectric.buildActivity(NaviActivity.class,
                new Intent().putExtra("Latitude", 39.90923).putExtra("Longitude", 116.397428)).create();
        // The system speech engine reports ready (Robolectric's shadow never calls back by itself).
        // TTSController is a process-wide singleton: its engine may come from an earlier screen.
        Field engine = TTSController.class.getDeclaredField("tts");
        engine.setAccessible(true);
        ShadowTextToSpeech tts = shadowOf((TextToSpeech) engine.get(TTSController.getInstance(navi.get())));
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        navi.start().resume().visible();

        StandIn.idleUntil(() -> tts.getLastSpokenText() != null);
        assertEquals(Locale.CHINA, tts.getCurrentLanguage());
        // 10.8 km in a straight line from 39.98,116.31 to 39.90923,116.397428.
        assertEquals("开始导航，距目的地直线10.8公里", tts.getLastSpokenText());

        navi.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }
}
