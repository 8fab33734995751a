package com.fenvimex.carowner.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvimex.carowner.R;
import com.fenvimex.carowner.dialog.ControlDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Steps shared by the car and order job tests. */
public class CarJobs {

    /** Builds the screen `from` started last, from the intent it sent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The view of a list row, laying the list out first if no frame has run yet. */
    public static View row(RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets ControlDialog play its sound files (the shadow player refuses unknown sources). */
    static void allowSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Checks the command prompt ControlDialog shows, then taps confirm or cancel. */
    static void answerCommand(String prompt, boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ControlDialog);
        assertEquals(prompt, ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(confirm ? R.id.confirm : R.id.cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
