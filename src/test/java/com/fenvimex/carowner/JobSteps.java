package com.fenvimex.carowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvimex.carowner.dialog.ControlDialog;
import com.fenvimex.carowner.mycar.CarDetailsActivity;
import com.fenvimex.carowner.ui.DashRecorderActivity;
import com.fenvimex.carowner.user.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

/** Steps shared by the job tests: read, type, tap, follow a started screen, answer its pickers and dialogs. */
public class JobSteps {
    /** A 1x1 blue PNG, the image every album pick answers with. */
    public static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR4nGNgYPj/HwADAgH/5ncLrgAAAABJRU5ErkJggg==");

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks and lets the main looper run as a frame would: ButterKnife drops clicks until then. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps a tab of the tab bar (UserFragment has a row with the id "car" too) and returns its fragment. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, int id) {
        click(main.findViewById(R.id.radioGroup).findViewById(id));
        return (T) main.getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
    }

    /** Lays a list out as a frame would; no frame runs by itself. */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Scrolls a laid-out list back to its top and on to its end, where it asks for the next page. */
    public static void scrollToEnd(RecyclerView list) {
        layOut(list);
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    /** The view of a RecyclerView row, laying the list out first. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a list or grid row as the user would, with the row view its adapter draws. */
    public static View tap(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        return row;
    }

    /** The ViewPager page of the screen showing the text, or null. */
    public static View pageShowing(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        if (found.isEmpty()) return null;
        View page = found.get(0);
        for (ViewParent p = page.getParent(); !(p instanceof ViewPager); p = p.getParent()) {
            page = (View) p;
        }
        return page;
    }

    /** Taps a field that offers a list and returns the list dialog once it shows. */
    public static AlertDialog choose(View field) {
        ShadowAlertDialog.reset();
        click(field);
        StandIn.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** A part of the TimePickerView shown last: its "date" or "time" wheel or its "submit" button. */
    public static View timePickerPart(String tag) {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag);
    }

    /** The screen `from` started last, checked for its target. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the screen `from` started last, from the intent it sent. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Hands `to` the result `from` finished with, for the request `to` started `from` with. */
    public static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** A field the screen keeps private, read to know when an upload has landed. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** Answers the album pick the activity started with a file holding PNG. */
    public static void pickImage(Activity activity) throws IOException {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File image = File.createTempFile("pick", ".png");
        Files.write(image.toPath(), PNG);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** The 99997 rule: the screen shows the server's message, forgets the member and opens the login screen. */
    public static void assertSentToLogin(Activity screen) {
        StandIn.idleUntil(screen::isFinishing);
        assertEquals("您的账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(MyApp.getInstance().loginDao.getUser());
        follow(screen, LoginActivity.class);
    }

    /** Opens a car's details page and waits until the server's answer has drawn its status panel. */
    public static CarDetailsActivity carDetails(String id) {
        CarDetailsActivity details = Robolectric.buildActivity(CarDetailsActivity.class, new Intent().putExtra("ID", id)).setup().get();
        StandIn.idleUntil(() -> ((ViewGroup) details.findViewById(R.id.stateLayout)).getChildCount() == 1);
        return details;
    }

    /** Opens the driving records of car C1001 (京A12345) as the car screens open them. */
    public static DashRecorderActivity driveRecords() {
        Activity car = Robolectric.buildActivity(Activity.class).setup().get();
        DashRecorderActivity.launcherActivity(car, "C1001", "京A12345");
        return follow(car, DashRecorderActivity.class);
    }

    /** Lets ControlDialog play its sound files (the shadow player refuses unknown sources). */
    public static void allowSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Refuses the call permission the screen asked for last and returns the number it dialled then, or null. */
    public static String dialAfterRefusingCallPermission(Activity screen) {
        StandIn.idleUntil(() -> shadowOf(screen).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_DIAL.equals(started.getAction())) return started.getDataString();
        }
        return null;
    }

    /** Checks the command prompt ControlDialog shows, then taps confirm or cancel. */
    public static void answerCommand(String prompt, boolean confirm) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ControlDialog);
        View root = dialog.getWindow().getDecorView();
        assertEquals(prompt, text(root, R.id.content));
        click(root.findViewById(confirm ? R.id.confirm : R.id.cancle));
    }
}
