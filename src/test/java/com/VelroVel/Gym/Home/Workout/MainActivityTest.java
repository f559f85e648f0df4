/*
 * Robolectric tests of the main activity's drawer, action bar title, menu intents and back-button
 * quit dialog. Each test launches a fresh activity; tapDrawerItem opens the drawer without
 * animation, fires the menu item, then settle advances the clock and draws frames so the closing
 * slide finishes before the drawer state is checked. Started intents are read back from the
 * activity shadow in start order, dialogs from ShadowDialog.
 */
package com.VelroVel.Gym.Home.Workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private void tapDrawerItem(int id) {
        // false opens the drawer at once, with no slide to wait for.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(id, 0);
        settle();
    }

    /** Robolectric draws no frames itself, and the drawer slides only while it is drawn. */
    private void settle() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            // Ten rounds of 100 ms, one second in all, with a draw after each so the drawer's
            // slide can advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private Intent startedIntent() {
        // getNextStartedActivity removes the intent it returns, so each call takes the next start
        // in order and gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchShowsHomeWorkoutWithFirstItemCheckedAndBanner() {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // HomeWorkoutFragment is the first screen, shown without any drawer tap.
        assertTrue(shown instanceof HomeWorkoutFragment);
        assertTrue(shown.getView().findViewById(R.id.start_ex).isShown());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().getItem(0).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_banner_AdView).getVisibility());
    }

    @Test
    public void screenItemsSwapTheScreenAndTitleAndCloseTheDrawer() {
        int[] ids = {R.id.nav_bmi, R.id.nav_calendar, R.id.nav_reminder, R.id.nav_work_out};
        Class<?>[] screens = {BmiCalculatorFragment.class, CalendarFragment.class, ReminderFragment.class, HomeWorkoutFragment.class};
        String[] titles = {"BMI Caculator", "Calendar", "Reminder", "Home Workout"};
        // Each tap must replace the fragment, set the action bar title and close the drawer; the
        // last item leads back to the start screen.
        for (int i = 0; i < ids.length; i++) {
            tapDrawerItem(ids[i]);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            assertEquals(screens[i], shown.getClass());
            assertEquals(titles[i], activity.getSupportActionBar().getTitle());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void shareRateAndFeedbackStartTheirIntents() {
        tapDrawerItem(R.id.nav_share);
        Intent chooser = startedIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share item wraps its ACTION_SEND intent in a chooser, so the real intent sits in
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.VelroVel.Gym.Home.Workout"));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        tapDrawerItem(R.id.nav_giveus5star);
        Intent rate = startedIntent();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link uses this app's package name.
        assertEquals("market://details?id=com.VelroVel.Gym.Home.Workout", rate.getDataString());

        tapDrawerItem(R.id.nav_feedback);
        // Feedback is a chooser too; its inner intent is an ACTION_SENDTO with a bare mailto:
        // address.
        Intent mail = startedIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
    }

    @Test
    public void rateWithoutAStoreAppDoesNotCrash() {
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, as on a device without a store app.
        shadowOf(activity.getApplication()).checkActivities(true);
        tapDrawerItem(R.id.nav_giveus5star);
        // Nothing is recorded, and the drawer still closes afterwards.
        assertNull(startedIntent());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The quit dialog's neutral button opens the same store link, so it gets the same no-crash
        // check.
        pressBackForQuitDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertNull(startedIntent());
    }

    private AlertDialog pressBackForQuitDialog() {
        // With the drawer closed, back asks before quitting instead of finishing.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView question = dialog.findViewById(android.R.id.message);
        assertEquals("Do you want to quit app?", question.getText().toString());
        return dialog;
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeQuitting() {
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press only closed the drawer; no dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());

        AlertDialog dialog = pressBackForQuitDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // The negative answer only dismisses the dialog.
        assertFalse(activity.isFinishing());

        pressBackForQuitDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals("market://details?id=com.VelroVel.Gym.Home.Workout", startedIntent().getDataString());

        pressBackForQuitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive answer finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
