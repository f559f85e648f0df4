/*
 * Hosts the app's main screen: a toolbar, a navigation drawer and a content frame whose fragment
 * is swapped by drawer selections. onCreate puts the home workout fragment in place, wires the
 * drawer toggle and selection listener, and loads a banner ad whose listener is given this
 * activity. Each drawer item either replaces the fragment and retitles the toolbar, or hands off
 * to another app to share, rate or send feedback. Back closes an open drawer first; otherwise it
 * asks before quitting and offers a rate option.
 */
package com.VelroVel.Gym.Home.Workout;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private AdView bannerAdView;
    private AdRequest adRequest;
    /**
     * Read by showBannerAd. It starts false, so the banner stays hidden until it is set to true.
     */
    boolean bannerLoaded = false;


    /**
     * Every path closes the drawer and returns true, which marks the tapped item as selected, even
     * for share, rate and feedback, which open no fragment. An id that matches no branch only
     * closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_work_out) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("Home Workout");
            // replace removes whatever fragment is in content_frame, so only one section is shown
            // at a time.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, new HomeWorkoutFragment());
            transaction.commit();
        } else if (id == R.id.nav_bmi) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("BMI Caculator");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, new BmiCalculatorFragment());
            transaction.commit();
        } else if (id == R.id.nav_calendar) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("Calendar");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, new CalendarFragment());
            transaction.commit();

        } else if (id == R.id.nav_reminder) {
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle("Reminder");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, new ReminderFragment());
            transaction.commit();

        } else if (id == R.id.nav_share) {
            // Any failure to build or launch the share chooser is swallowed, leaving the user on
            // the current screen.
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String text = "\nI'm using the Home Daily Workout 2017 app and it's quite cool. I think you should try it too!\n\n";
                String link = "https://play.google.com/store/apps/details?id=";
                intent.putExtra(Intent.EXTRA_SUBJECT, "Home Daily Workout 2017");
                // The running package name is appended to the store address, so the shared text
                // points to this app's listing.
                intent.putExtra(Intent.EXTRA_TEXT, text + link + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception e) {

            }

        }
        else if (id == R.id.nav_giveus5star){
            // Opens the store app's page for this package. If no app handles the market scheme,
            // ActivityNotFoundException is caught and nothing visible happens.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {

            }
        }
        else if (id == R.id.nav_feedback) {
            // ACTION_SENDTO with a mailto: URI limits the targets to email apps; the recipient,
            // subject and chooser title are fixed.
            Intent Email = new Intent(Intent.ACTION_SENDTO);
            Email.setType("text/email");
            Email.setData(Uri.parse("mailto:"));
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@app.example"});
            Email.putExtra(Intent.EXTRA_SUBJECT, "Feedback about Home Daily Workout");
            Email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(Intent.createChooser(Email, "Send Feedback:"));
                Log.i("Finished sending email", "");
            }
            catch (ActivityNotFoundException ex) {
                // Shown when no activity can take the email intent.
                Toast.makeText(MainActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
            }
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Only reveals a banner that is already loaded; loading happens in loadBannerAd.
     */
    public void showBannerAd() {
        if (bannerAdView != null && bannerLoaded) {
            bannerAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires bannerAdView to be found first, as onCreate does just before calling this.
     */
    public void loadBannerAd() {
        adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    /**
     * A drawer left open is closed by the first back press; only a later press reaches the quit
     * dialog.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            TextView title = new TextView(this);
            title.setText("If you like this app, please rate it on Google Play!");
            title.setPadding(10, 30, 10, 10);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(17);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCustomTitle(title);
            builder.setMessage("Do you want to quit app?");
            builder.setCancelable(true);
            builder.setPositiveButton("QUIT", new ExitDialogClickListener(this));
            builder.setNegativeButton("CANCEL", null);
            builder.setNeutralButton("RATE APP", new RateAppClickListener(this));
            AlertDialog alertDialog = builder.create();
            // Skips the dialog if the activity is already finishing, since showing a window for a
            // finishing activity can fail.
            if (!this.isFinishing()) {
                alertDialog.show();
                // getButton returns the buttons only after show() has built the dialog, so the
                // text sizes are set here rather than on the builder.
                Button quitButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button rateButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                quitButton.setTextSize(18);
                cancelButton.setTextSize(18);
                rateButton.setTextSize(18);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Starts on the home workout section before any drawer selection is made.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, new HomeWorkoutFragment());
        transaction.commit();

        // On Lollipop and later, the recents entry takes the theme's colorPrimaryDark. Passing
        // true to resolveAttribute follows references, so data holds the final color value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue typedValue = new TypedValue();
            this.getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            int color = typedValue.data;
            ActivityManager.TaskDescription taskDescription = new ActivityManager.TaskDescription(null, null, color);
            this.setTaskDescription(taskDescription);
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A null tint list keeps the menu icons in their own colors instead of the default tint.
        navigationView.setItemIconTintList(null);

        // Sets only the visual check state of the first item; no selection callback runs.
        navigationView.getMenu().getItem(0).setChecked(true);
        bannerAdView = (AdView) findViewById(R.id.main_banner_AdView);
        bannerAdView.setAdListener(new MainAdListener(this));
        loadBannerAd();
    }


}
