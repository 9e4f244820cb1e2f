/*
 * Covers the settings tab and the path a phone notification takes to the watch. Notification
 * access is granted by writing NotificationService into the enabled_notification_listeners secure
 * setting, and tearDown clears it so a grant does not carry into the next test. The settings tab
 * is reached through settingsSwitch, which waits for its loading view to hide so the switches show
 * what was read from the watch. Notifications are fed in by post, which calls the service's
 * onNotificationPosted directly. The tests then check VPOperateManager.watch.received, the watch's
 * socialMsg flags, Database and the local broadcasts.
 */
package com.solrito.dennpro.activities.home.devices.airfit;

import static com.solrito.dennpro.activities.home.devices.airfit.AirFitRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.Switch;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solrito.dennpro.R;
import com.solrito.dennpro.activities.home.devices.airfit.settings.NotificationsActivity;
import com.solrito.dennpro.fragments.airfit.AirFitSettingsFragment;
import com.solrito.dennpro.services.NotificationService;
import com.solrito.dennpro.utils.Database;
import com.solrito.dennpro.utils.bluetooth.AirFitBluetoothConnection;
import com.veepoo.protocol.VPOperateManager;
import com.veepoo.protocol.model.enums.EFunctionStatus;
import com.veepoo.protocol.model.enums.ESocailMsg;
import com.veepoo.protocol.model.settings.BpSetting;
import com.veepoo.protocol.model.settings.ContentSetting;
import com.veepoo.protocol.model.settings.HeartWaringSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The settings tab's preload, jobs E36-37 (notification switches) and forwarding phone notifications to the watch. */
@RunWith(RobolectricTestRunner.class)
public class AirFitNotificationsTest {
    private AirFitActivity airFit;

    @Before
    public void setUp() throws Exception {
        airFit = AirFitRun.open();
    }

    @After
    public void tearDown() {
        // Clearing the setting undoes grantListenerAccess for the next test.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", null);
        AirFitRun.close();
    }

    /** What the system records once the user gives the app notification access. */
    private static void grantListenerAccess() {
        // The flattened ComponentName of NotificationService is the entry whose presence lets the
        // master switch turn on, as the master switch test shows before and after granting.
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationService.class).flattenToString());
    }

    private Switch settingsSwitch(int id) {
        // Switches to the settings tab and waits until its fragment exists and nowLoading is gone,
        // the point at which the switches have been filled from the watch; only then is the switch
        // looked up.
        AirFitRun.tab(airFit, R.id.menuSettings);
        assertTrue(until(() -> AirFitSettingsFragment.shared != null && airFit.binding.nowLoading.getVisibility() == View.GONE, 5000));
        return airFit.findViewById(id);
    }

    private static void post(String packageName, String title, String text) {
        // Builds the notification on the messages channel, with the title and text the service
        // forwards.
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setContentTitle(title).setContentText(text).build();
        // The package name decides the message type in the last test: the WhatsApp package, the
        // messaging app and any other package become WHATS, SMS and OTHER.
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, 1, null, 10100, 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis());
        // setupService creates the service instance, and the test calls onNotificationPosted on it
        // as the system would.
        Robolectric.setupService(NotificationService.class).onNotificationPosted(sbn);
        // A condition that never holds makes until simply wait its 200 ms, giving the forwarding
        // time to finish.
        AirFitRun.until(() -> false, 200);
    }

    @Test
    public void settingsTabPreloadsTheWatchSettingsIntoItsSwitches() {
        // These are set before the tab opens, so its preload reads them in; the sedentary and
        // wrist settings are not set here, and their switches are expected off.
        VPOperateManager.watch.personalPulse = new HeartWaringSetting(130, 45, true);
        VPOperateManager.watch.personalBp = new BpSetting(true, 125, 82);
        VPOperateManager.watch.stopwatch = EFunctionStatus.SUPPORT_OPEN;

        assertTrue(settingsSwitch(R.id.personalPulseSwitch).isChecked());
        assertTrue(((Switch) airFit.findViewById(R.id.personalBPSwitch)).isChecked());
        assertTrue(((Switch) airFit.findViewById(R.id.stopWatchSwitch)).isChecked());
        assertFalse(((Switch) airFit.findViewById(R.id.sedentarySwitch)).isChecked());
        assertFalse(((Switch) airFit.findViewById(R.id.handwristSwitch)).isChecked());
        // Besides filling the switches, the preload keeps what it read on the current connection;
        // the last two values checked are ones this test does not set.
        AirFitBluetoothConnection connection = AirFitBluetoothConnection.currentConnection;
        assertEquals(130, connection.heartWaringData.getHeartHigh());
        assertEquals(125, connection.bpSettingData.getHighPressure());
        assertEquals(60, connection.longSeatData.getThreshold());
        assertEquals(2, connection.nightTurnWristeData.getLevel());
    }

    @Test
    public void notificationsMasterSwitchAsksForAccessThenTurnsAllMessagesOnOrOff() {
        // E36, without access: the switch stays off and the system's listener settings open.
        Switch master = settingsSwitch(R.id.notificationsSettingsSwitch);
        // Without access, the click must not turn the switch on; it starts the system's listener
        // settings screen instead.
        assertFalse(master.isChecked());
        master.performClick();
        assertFalse(master.isChecked());
        // getNextStartedActivity returns the intent that the click started, from Robolectric's
        // record.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, opened.getAction());

        // With access: on writes every message type to the watch and stores the status.
        grantListenerAccess();
        // With access granted, the same click turns the switch on and writes every message type to
        // the watch.
        master.performClick();
        assertTrue(master.isChecked());
        assertTrue(until(() -> VPOperateManager.watch.socialMsg.getWhats() == EFunctionStatus.SUPPORT, 3000));
        assertEquals(EFunctionStatus.SUPPORT, VPOperateManager.watch.socialMsg.getPhone());
        assertEquals(EFunctionStatus.SUPPORT, VPOperateManager.watch.socialMsg.getOther());
        assertTrue(Database.getNotificationsStatusFor(airFit.deviceID).areNotificationsEnabled);
        // The static flag follows the switch; the last test shows that forwarding stops once it is
        // false.
        assertTrue(AirFitActivity.areNotificationsEnabled);

        // Turning the switch off writes UNSUPPORT for every type, including SMS, and stores the
        // off status.
        master.performClick();
        assertTrue(until(() -> VPOperateManager.watch.socialMsg.getWhats() == EFunctionStatus.UNSUPPORT, 3000));
        assertEquals(EFunctionStatus.UNSUPPORT, VPOperateManager.watch.socialMsg.getMsg());
        assertFalse(Database.getNotificationsStatusFor(airFit.deviceID).areNotificationsEnabled);
    }

    @Test
    public void perAppSwitchesAreWrittenToTheWatchAndReadBack() {
        // E37: the watch has calls and SMS on, the rest off.
        settingsSwitch(R.id.notificationsSettingsSwitch);
        grantListenerAccess();
        airFit.findViewById(R.id.layoutNotificationClick).performClick();
        NotificationsActivity screen = (NotificationsActivity) AirFitRun.next(3000);
        assertNotNull(screen);
        Switch gmail = screen.findViewById(R.id.gmailSwitch);
        // The per-app screen reads the watch: Gmail starts off and SMS on, matching the watch
        // state in the comment above.
        assertFalse(gmail.isChecked());
        assertTrue(((Switch) screen.findViewById(R.id.messageSwitch)).isChecked());

        // Gmail goes from off to on and calls from on to off; each change is written to the watch,
        // while SMS stays as it was.
        gmail.performClick();
        ((Switch) screen.findViewById(R.id.callSwitch)).performClick();
        assertTrue(until(() -> VPOperateManager.watch.socialMsg.getGmail() == EFunctionStatus.SUPPORT, 3000));
        assertEquals(EFunctionStatus.UNSUPPORT, VPOperateManager.watch.socialMsg.getPhone());
        assertEquals(EFunctionStatus.SUPPORT, VPOperateManager.watch.socialMsg.getMsg());

        // The screen is closed and reopened, so its switches have to be read again.
        AirFitRun.end(screen);
        airFit.findViewById(R.id.layoutNotificationClick).performClick();
        NotificationsActivity again = (NotificationsActivity) AirFitRun.next(3000);
        assertTrue(((Switch) again.findViewById(R.id.gmailSwitch)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.callSwitch)).isChecked());

        // Showing the settings tab again writes nothing: the choices stay on the watch.
        AirFitRun.end(again);
        // Leaving the settings tab and opening it again repeats its preload.
        AirFitRun.tab(airFit, R.id.menuOverview);
        assertTrue(settingsSwitch(R.id.notificationsSettingsSwitch).isChecked());
        // Waits half a second so that any write the tab sent would have reached the watch before
        // the two checks.
        AirFitRun.until(() -> false, 500);
        assertEquals(EFunctionStatus.SUPPORT, VPOperateManager.watch.socialMsg.getGmail());
        assertEquals(EFunctionStatus.UNSUPPORT, VPOperateManager.watch.socialMsg.getPhone());
    }

    @Test
    public void phoneNotificationsReachTheWatchAsTheirMessageType() {
        // Collects every intent sent on the local Msg action so the test can check the broadcast
        // made for each notification.
        List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(airFit).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("Msg"));
        // Access is granted before the tab opens this time, so the master switch can show on from
        // the start.
        grantListenerAccess();
        // The watch's calls and SMS show the switch on; off and on again turns every type on.
        Switch master = settingsSwitch(R.id.notificationsSettingsSwitch);
        assertTrue(master.isChecked());
        master.performClick();
        master.performClick();
        // Posting waits until both the static flag and the watch's WhatsApp flag are on.
        assertTrue(until(() -> AirFitActivity.areNotificationsEnabled
                && VPOperateManager.watch.socialMsg.getWhats() == EFunctionStatus.SUPPORT, 3000));
        // Clearing received makes indexes 0, 1 and 2 below refer to this test's three posts.
        VPOperateManager.watch.received.clear();

        post("com.whatsapp", "Anna", "See you at 7");
        // Exactly one ContentSetting per posted notification, carrying its type, title and text.
        assertEquals(1, VPOperateManager.watch.received.size());
        ContentSetting sent = VPOperateManager.watch.received.get(0);
        assertEquals(ESocailMsg.WHATS, sent.msgType);
        assertEquals("Anna", sent.title);
        assertEquals("See you at 7", sent.content);
        // The local broadcast carries the same title and text as extras.
        assertEquals("Anna", broadcasts.get(broadcasts.size() - 1).getStringExtra("title"));
        assertEquals("See you at 7", broadcasts.get(broadcasts.size() - 1).getStringExtra("text"));

        post("com.google.android.apps.messaging", "+7 900 000-00-00", "Code 1234");
        assertEquals(ESocailMsg.SMS, VPOperateManager.watch.received.get(1).msgType);
        post("org.example.news", "News", "Today");
        assertEquals(ESocailMsg.OTHER, VPOperateManager.watch.received.get(2).msgType);

        // Master switch off: nothing reaches the watch, the broadcast still goes out.
        master.performClick();
        assertTrue(until(() -> !AirFitActivity.areNotificationsEnabled, 3000));
        int before = broadcasts.size();
        post("com.whatsapp", "Anna", "Are you there?");
        // Still 3 from the earlier posts: with the master switch off nothing is sent to the watch,
        // yet the broadcast count rises by one.
        assertEquals(3, VPOperateManager.watch.received.size());
        assertEquals(before + 1, broadcasts.size());
    }
}
