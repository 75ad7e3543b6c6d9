package com.tordatec.restoredeletedphotos.videosrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void main2SwitchesSwapTheScanButtons() {
        Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
        View full = activity.findViewById(R.id.ScanButton_layout), quick = activity.findViewById(R.id.QuickScanButton_layout);
        assertEquals(View.VISIBLE, full.getVisibility());
        activity.findViewById(R.id.switch2).performClick();
        assertEquals(View.VISIBLE, quick.getVisibility());
        assertEquals(View.INVISIBLE, full.getVisibility());
        activity.findViewById(R.id.switch1).performClick();
        activity.findViewById(R.id.switch1).performClick();
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.INVISIBLE, quick.getVisibility());
    }

    @Test
    public void main2MenuShowsInfoAndRates() {
        Main2Activity activity = Robolectric.setupActivity(Main2Activity.class);
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_info));
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(activity.getString(R.string.info_text),
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_rateme));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().contains("details?id=" + activity.getPackageName()));
    }

    @Test
    public void mainShowsIconForFailedBannerSharesAndConfirmsExit() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.icon).getVisibility());
        Intent share = click(activity, R.id.icon_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
        activity.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        assertFalse(activity.isFinishing());
    }

    private static Settings settings(Intent intent, boolean checked, String folder) {
        Settings settings = Robolectric.buildActivity(Settings.class, intent).setup().get();
        ((CheckBox) settings.findViewById(R.id.checkbox_path)).setChecked(checked);
        ((EditText) settings.findViewById(R.id.edit_path)).setText(folder);
        settings.findViewById(R.id.button_save).performClick();
        return settings;
    }

    @Test
    public void settingsSetTheRestoreFolder() {
        ActivityController<Main2Activity> home = Robolectric.buildActivity(Main2Activity.class).setup();
        Intent open = click(home.get(), R.id.icon_setting);
        assertTrue(settings(open, true, "/sdcard/Mine").isFinishing());
        home.pause().resume();
        assertEquals("/sdcard/Mine", Main2Activity.RESTORE_DIR);
        settings(open, false, "/sdcard/Mine");
        home.pause().resume();
        assertEquals(Environment.getExternalStorageDirectory() + "/Restored Photos/", Main2Activity.RESTORE_DIR);
        assertFalse(settings(open, true, " ").isFinishing());
        assertEquals("Enter a restore folder", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManagement(home.get()).isChecked());
    }

    @Test
    public void aboutOpensFromBothHomeScreens() {
        for (Class<? extends Activity> home : new Class[] {Main2Activity.class, MainActivity.class}) {
            Intent open = click(Robolectric.setupActivity(home), R.id.icon_about);
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
            assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        }
    }
}
