package com.VelroVel.Gym.Home.Workout;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

import java.util.Calendar;

/**
 * Receives the daily alarm and hands the work to SampleSchedulingService while holding a wake
 * lock.
 */
public class SampleAlarmReceiver extends WakefulBroadcastReceiver {

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, SampleSchedulingService.class);

        // Start the service, keeping the device awake while it is launching.
        startWakefulService(context, service);
    }

    /**
     * Only the hour and minute are set; the seconds are kept from now. A time already past today
     * is set for tomorrow, as AlarmManager treats a trigger time in the past as due at once.
     */
    public void scheduleDailyAlarm(Context context, int hourOfDay,int minute) {

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Create a PendingIntent to be triggered when the alarm goes off
        alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, SampleAlarmReceiver.class), 0);


        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY,hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // With setInexactRepeating(), you have to use one of the AlarmManager interval
        // constants--in this case, AlarmManager.INTERVAL_DAY.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                alarmIntent);

        // Enable SampleBootReceiver.
        ComponentName receiver = new ComponentName(context, SampleBootReceiver.class);
        // Lets the boot receiver run, so the alarm can be set again after a restart. DONT_KILL_APP
        // keeps the running process alive.
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void cancelAlarm(Context context) {
        // Cancels the alarm that any instance set: an equal PendingIntent matches it.
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, SampleAlarmReceiver.class), 0);
        if (alarmManager!= null) {
            alarmManager.cancel(alarmIntent);
        }

        // Disable SampleBootReceiver.
        ComponentName receiver = new ComponentName(context, SampleBootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
