package com.VelroVel.Gym.Home.Workout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the daily alarm again after a reboot, at the saved hour and minute. SampleAlarmReceiver
 * enables this receiver when it schedules the alarm and disables it when the alarm is cancelled.
 */
public class SampleBootReceiver extends BroadcastReceiver {
    SampleAlarmReceiver alarmReceiver = new SampleAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            alarmReceiver.scheduleDailyAlarm(context, WorkoutPrefs.getHours(context), WorkoutPrefs.getMinutes(context));
        }
    }
}
