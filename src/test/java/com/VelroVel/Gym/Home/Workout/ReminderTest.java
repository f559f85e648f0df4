/*
 * Robolectric tests of the reminder screen and the daily alarm chain behind it. Picking a time and
 * tapping done schedules a repeating alarm, saves hour and minute in WorkoutPrefs and enables the
 * boot receiver; delete, after a confirm, undoes all three. Later tests follow the alarm as the
 * system would: its broadcast goes to the receiver the manifest names, the service that receiver
 * starts is run by hand, and the notification it posts is read back after the service fetches a
 * page from a local HTTP proxy.
 */
package com.VelroVel.Gym.Home.Workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Alarm shadow for the same application the app code uses, so alarms it sets are visible here.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private MainActivity activity;
    private View screen;

    @Before
    public void showReminderScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        showReminder();
    }

    /** Each call puts a new ReminderFragment on the screen, as the drawer item does. */
    private void showReminder() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_reminder, 0);
        shadowOf(Looper.getMainLooper()).idle();
        screen = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
    }

    private String reminderText() {
        return ((Button) screen.findViewById(R.id.reminder_bt_info)).getText().toString();
    }

    private boolean pickerShown() {
        // The picker counts as shown when its parent container is visible, since that container is
        // what the screen hides and shows.
        return ((View) screen.findViewById(R.id.reminder_time_picker).getParent()).getVisibility() == View.VISIBLE;
    }

    private void pickTime(int hour, int minute) {
        tap(R.id.reminder_bt_info);
        assertTrue(pickerShown());
        TimePicker picker = screen.findViewById(R.id.reminder_time_picker);
        // Sets the 24-hour time directly; nothing is saved until done is tapped.
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
    }

    private int bootReceiverState() {
        // Reads whether SampleBootReceiver is enabled or disabled in the package manager.
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, SampleBootReceiver.class));
    }

    private void assertDailyAlarmAt(int hour, int minute) {
        // Exactly one alarm must be pending; only the hour and minute of its trigger time are
        // checked, in local time, not its date.
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
    }

    @Test
    public void doneSetsTheDailyAlarmAndSavesTheTime() {
        assertEquals("Create Reminder", reminderText());
        assertFalse(pickerShown());
        pickTime(7, 5);
        tap(R.id.reminder_bt_done);
        assertDailyAlarmAt(7, 5);
        assertEquals(7, WorkoutPrefs.getHours(app));
        assertEquals(5, WorkoutPrefs.getMinutes(app));
        // Hour and minute are shown with two digits each, so 7 and 5 become 07h05.
        assertEquals("Reminder at : 07h05", reminderText());
        assertFalse(pickerShown());
        assertEquals("Reminder was set everyday at 07h05", ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, bootReceiverState());
        // A fresh fragment reads the saved time back, so the label survives leaving the screen.
        showReminder();
        assertEquals("Reminder at : 07h05", reminderText());
    }

    @Test
    public void aTimeAlreadyPastTodayIsSetForTomorrow() {
        long now = System.currentTimeMillis();
        Calendar minuteAgo = Calendar.getInstance();
        minuteAgo.setTimeInMillis(now - 60000);
        // Picks the minute that just passed, so today's slot is already gone: at 14:30 the picker
        // gets 14:29 and the alarm must land after now and within one day, i.e. tomorrow at 14:29.
        pickTime(minuteAgo.get(Calendar.HOUR_OF_DAY), minuteAgo.get(Calendar.MINUTE));
        tap(R.id.reminder_bt_done);
        long trigger = alarms.peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(trigger > now && trigger <= now + AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void cancelLeavesEverythingAsItWas() {
        pickTime(9, 30);
        tap(R.id.reminder_bt_cancel);
        assertFalse(pickerShown());
        assertEquals("Create Reminder", reminderText());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // -1 means no hour has been saved.
        assertEquals(-1, WorkoutPrefs.getHours(app));
    }

    private AlertDialog tapDelete() {
        tap(R.id.reminder_bt_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void deleteAsksFirstAndYesCancelsTheAlarmFromANewScreen() {
        pickTime(7, 5);
        tap(R.id.reminder_bt_done);
        showReminder();

        AlertDialog dialog = tapDelete();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Button clicks dismiss the dialog through the main looper, so it is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertDailyAlarmAt(7, 5);
        assertEquals("Reminder at : 07h05", reminderText());

        tapDelete().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("Create Reminder", reminderText());
        assertEquals(-1, WorkoutPrefs.getHours(app));
        // Deleting the reminder also turns the boot receiver off.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, bootReceiverState());
    }

    /** Hands a broadcast to the receiver that the manifest names for it, as the system does. */
    private void deliver(Intent intent) throws Exception {
        // Resolves the intent against the manifest's receivers; exactly one must match, which also
        // checks the intent filters.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        // The receiver is built from its no-argument constructor, as the system does, so no state
        // carries over from other instances.
        Class<?> receiver = Class.forName(receivers.get(0).activityInfo.name);
        ((BroadcastReceiver) receiver.getDeclaredConstructor().newInstance()).onReceive(app, intent);
    }

    @Test
    public void bootSetsTheAlarmAgainAtTheSavedTime() throws Exception {
        pickTime(6, 45);
        tap(R.id.reminder_bt_done);
        // getNextScheduledAlarm removes the alarm set by done, so after the boot broadcast the
        // alarm it sets is the only one left for assertDailyAlarmAt.
        alarms.getNextScheduledAlarm();
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertDailyAlarmAt(6, 45);
    }

    /** Fires the alarm, runs the service it starts, and returns the notification it posts. */
    private Notification fireAlarmAndRunService() throws Exception {
        pickTime(8, 0);
        tap(R.id.reminder_bt_done);
        // The PendingIntent shadow gives back the broadcast intent the alarm wraps; delivering it
        // reaches the alarm receiver named in the manifest.
        deliver(shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent());
        // The receiver only starts the service; the shadow records that start, and the service is
        // then run by hand on this thread.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SampleSchedulingService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(SampleSchedulingService.class, service).create().handleIntent();
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // Reads back the notification posted under id 1.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    /**
     * Runs the alarm's work with the page that a one-request HTTP server on 127.0.0.1 answers; the
     * service reaches its fixed address through that server as its proxy.
     */
    private String notificationText(String status, String page) throws Exception {
        // Port 0 takes any free port; the backlog of 1 and loopback address fit the single
        // request.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            Thread answer = new Thread(() -> {
                try (Socket client = server.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    // Reads and drops request lines up to the blank line ending the headers; the
                    // request itself is not checked.
                    while (!request.readLine().isEmpty()) {
                    }
                    byte[] body = page.getBytes(StandardCharsets.UTF_8);
                    // Content-Length and Connection: close tell the client where the body ends.
                    client.getOutputStream().write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    client.getOutputStream().write(body);
                } catch (IOException e) {
                    // An exception here ends only the answer thread; JUnit on the test thread does
                    // not see it.
                    throw new UncheckedIOException(e);
                }
            });
            answer.start();
            // These proxy properties send the service's HTTP request to the local server; finally
            // clears them so later tests connect directly.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getLocalPort()));
            Notification notification = fireAlarmAndRunService();
            // Waits until the answer thread has written the whole response.
            answer.join();
            return notification.extras.getString(Notification.EXTRA_TEXT);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void alarmStartsTheServiceWhichNotifiesWhetherADoodleIsFound() throws Exception {
        // Each call sets the reminder again and reads a fresh notification: 200 with doodle in the
        // body gives doodle_found, while a body without it, or a 500 status even with it, gives
        // no_doodle.
        assertEquals(app.getString(R.string.doodle_found), notificationText("200 OK", "<html>a doodle today</html>"));
        assertEquals(app.getString(R.string.no_doodle), notificationText("200 OK", "<html>nothing</html>"));
        assertEquals(app.getString(R.string.no_doodle), notificationText("500 Internal Server Error", "doodle"));
    }
}
