package com.solrito.dennpro.activities.home.devices.airfit.settings;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.solrito.dennpro.AppRun;
import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.authorization.Auth;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitActivity;
import com.solrito.dennpro.activities.home.devices.airfit.AirFitRun;
import com.solrito.dennpro.fragments.airfit.AirFitSettingsFragment;

import org.robolectric.shadows.ShadowDialog;

/** The settings tab of a connected AirFitActivity, reached as a user reaches it, and the taps on it. */
final class SettingsRun {
    private SettingsRun() {
    }

    /** A connected AirFitActivity on its settings tab, the watch's settings read. */
    static AirFitActivity tab() throws Exception {
        AirFitActivity fit = AirFitRun.open();
        AirFitRun.tab(fit, R.id.menuSettings);
        loaded(fit);
        return fit;
    }

    /** Leaves the settings tab for the overview and comes back, so the tab reads the watch again. */
    static void again(AirFitActivity fit) {
        AirFitRun.tab(fit, R.id.menuOverview);
        AirFitRun.tab(fit, R.id.menuSettings);
        loaded(fit);
    }

    private static void loaded(AirFitActivity fit) {
        assertTrue("settings not read", AppRun.until(() -> AirFitSettingsFragment.shared != null
                && fit.binding.nowLoading.getVisibility() != View.VISIBLE
                && fit.findViewById(R.id.alarmTextView).hasOnClickListeners(), 10000));
    }

    /** Taps a row of the tab and brings up the screen it opens. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(AirFitActivity fit, int row) {
        tap(fit.findViewById(row));
        Activity next = AirFitRun.next(5000);
        assertTrue("no screen opened", next != null);
        return (T) next;
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        AirFitRun.until(() -> false, 300);
    }

    /** Sets the time on the time picker the last tap opened and confirms it. */
    static void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Confirms the dialog the last tap opened. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The user leaves a screen with the back button. */
    static void back(Activity screen) {
        screen.onBackPressed();
        AirFitRun.end(screen);
    }

    /** Whether the activity comes to show the text; then its snackbar goes, as in Auth.shows. */
    static boolean shows(Activity activity, String text) {
        return AppRun.until(() -> AppRun.texts(activity).contains(text), 5000)
                && AppRun.untilWithClock(() -> Auth.snackbar(activity) == null, 10000);
    }
}
