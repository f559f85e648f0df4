/*
 * Static workout state: an in-memory completed flag per day, plus reminder hours and minutes kept
 * in the "womenfitness" private SharedPreferences file. Each getter and setter looks the
 * preferences up again from the Context it is given and stores them in the static preferences
 * field. Completed flags live only in the array, so they last only as long as the process.
 */
package com.VelroVel.Gym.Home.Workout;

import android.content.Context;
import android.content.SharedPreferences;

public class WorkoutPrefs {

    public static int currentDay = 0;

    // to keep track of currently finished workout
    public static int[] completed = new int[] {
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0, 0, 0,
            0};

    public static SharedPreferences preferences;

    /**
     * position is zero-based and must be 0 to 30; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getCompleted(int position) {
        return completed[position];
    }

    public static SharedPreferences getPreferences(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("womenfitness", Context.MODE_PRIVATE);
        return prefs;
    }

    public static void setHours(Context mContext, int hours) {
        preferences = getPreferences(mContext);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("hours", hours);
        // commit() writes synchronously, blocking the calling thread until the value is saved.
        editor.commit();
    }

    /**
     * Returns -1 when no hours have been stored yet, which the reminder reads as no reminder.
     */
    public static int getHours(Context mContext) {
        preferences = getPreferences(mContext);
        return preferences.getInt("hours", -1);
    }
    /**
     * Sets the flag in memory only; nothing here writes it to preferences.
     */
    public static void markCompleted(int position) {
        completed[position] = 1;
    }

    public static void setMinutes(Context mContext, int minutes) {
        preferences = getPreferences(mContext);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("minutes", minutes);
        editor.commit();
    }

    public static int getMinutes(Context mContext) {
        preferences = getPreferences(mContext);
        // Minutes default to 0, unlike hours, so only the hours value tells whether a reminder was
        // ever set.
        return preferences.getInt("minutes", 0);
    }
}
