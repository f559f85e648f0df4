/*
 * Robolectric tests that drive DetailWorkoutWithoutText through its workout flow: first exercise,
 * timed rest, skipping, going back, the finish screen with sharing, and the confirm-before-leaving
 * dialog. One more test starts it from MainActivity. Before each test the static completed counts
 * in WorkoutPrefs are zeroed and a fresh activity is built, so no test depends on another's taps.
 * The small helpers read text, visibility and the action bar title by view id.
 */
package com.VelroVel.Gym.Home.Workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    private DetailWorkoutWithoutText workout;

    @Before
    public void open() {
        // WorkoutPrefs.completed is static and outlives each activity, so without this reset a
        // finish from an earlier test would raise today's count above the 1 that the finish test
        // expects.
        Arrays.fill(WorkoutPrefs.completed, 0);
        // setup() runs the activity through create, start and resume, so its views exist before
        // any lookup.
        workout = Robolectric.buildActivity(DetailWorkoutWithoutText.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) workout.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return workout.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void tap(int id) {
        workout.findViewById(id).performClick();
    }

    private String title() {
        return workout.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void startButtonOpensTheWorkoutCountsTheDayAndShowsTheInterstitial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The day counter is read before the click because the test asserts that one click adds
        // exactly one.
        int day = WorkoutPrefs.currentDay;
        // Standard output is captured to read what the ad listener prints, and the finally block
        // restores it even if the click throws, so later tests still print normally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            main.findViewById(R.id.start_ex).performClick();
        } finally {
            System.setOut(out);
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailWorkoutWithoutText.class.getName(), started.getComponent().getClassName());
        assertEquals(day + 1, WorkoutPrefs.currentDay);
        // The stand-in closes a shown interstitial at once; HomeAdListener then loads it again.
        assertEquals("popup ad is loaded", printed.toString());
    }

    @Test
    public void firstExerciseThenRestCountdownThenSecond() {
        assertEquals("1/14", text(R.id.set_workout));
        assertEquals("40", text(R.id.repetitions_workout));
        assertEquals("20 reps on each side", text(R.id.repe_each_side));
        assertTrue(text(R.id.content_workout).startsWith("1. Balance on one leg"));
        assertEquals("The Pistol", title());
        assertEquals("file:///android_asset/pistol.html", shadowOf(workout.imageWebView).getLastLoadedUrl());
        // At the first exercise the previous button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, workout.findViewById(R.id.pre_iv_workout).getVisibility());

        // Next from an exercise opens the rest screen first, with the title "Pause" and the
        // following exercise named.
        tap(R.id.next_iv_workout);
        assertTrue(shown(R.id.rest_layout) && !shown(R.id.active_layout));
        assertEquals("The Air Squat", text(R.id.dt_up_next_name));
        assertEquals("Pause", title());

        // Fifteen seconds of main-looper time leave the rest running and one more ends it, so the
        // rest lasts more than 15 and at most 16 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertTrue(shown(R.id.rest_layout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown(R.id.active_layout) && !shown(R.id.rest_layout));
        assertEquals("2/14", text(R.id.set_workout));
        assertEquals("15 reps on each side", text(R.id.repe_each_side));
        assertEquals("The Air Squat", title());
        assertEquals("file:///android_asset/air_squat.html", shadowOf(workout.imageWebView).getLastLoadedUrl());
    }

    @Test
    public void skipEndsTheRestAtOnceAndRepsLabelHidesForUntimed() {
        // Two taps of next and then one skip land on 3/14, so the second tap counts even while the
        // rest screen is up.
        tap(R.id.next_iv_workout);
        tap(R.id.next_iv_workout);
        assertTrue(shown(R.id.rest_layout));
        tap(R.id.done);
        assertTrue(shown(R.id.active_layout) && !shown(R.id.rest_layout));
        assertEquals("3/14", text(R.id.set_workout));
        assertEquals("The Burgener Warm Up", title());
        // The third exercise has no per-side reps, so that label is GONE.
        assertEquals(View.GONE, workout.findViewById(R.id.repe_each_side).getVisibility());
    }

    @Test
    public void previousGoesBackAndHidesAtTheFirst() {
        tap(R.id.next_iv_workout);
        tap(R.id.done);
        tap(R.id.pre_iv_workout);
        assertEquals("1/14", text(R.id.set_workout));
        assertEquals("The Pistol", title());
        assertTrue(text(R.id.content_workout).startsWith("1. Balance on one leg"));
        assertEquals(View.INVISIBLE, workout.findViewById(R.id.pre_iv_workout).getVisibility());
    }

    @Test
    public void nextOnTheLastShowsTheFinishMarksTodayAndShares() {
        // Thirteen rounds of next plus skip move from exercise 1 to 14.
        for (int i = 1; i < 14; i++) {
            tap(R.id.next_iv_workout);
            tap(R.id.done);
        }
        assertEquals("14/14", text(R.id.set_workout));
        assertEquals("The Walking Lunge", title());
        tap(R.id.next_iv_workout);
        assertTrue(shown(R.id.finish_layout) && !shown(R.id.active_layout) && !shown(R.id.rest_layout));
        // Completions are indexed by day of month minus one; on the 5th the index is 4. The count
        // is exactly 1 because of the reset in open().
        assertEquals(1, WorkoutPrefs.getCompleted(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1));

        tap(R.id.share_with_friends);
        Intent chooser = shadowOf(workout).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.VelroVel.Gym.Home.Workout"));
    }

    @Test
    public void backAndUpAskBeforeLeaving() {
        // A menu item with android.R.id.home stands for the action bar's up arrow.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        assertTrue(workout.onOptionsItemSelected(up));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView question = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Do you want exit exercising", question.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the dialog's click handling finish before dismissal is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing() && !workout.isFinishing());

        // Back shows the same question, and confirming it finishes the activity.
        workout.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(workout.isFinishing());
    }
}
