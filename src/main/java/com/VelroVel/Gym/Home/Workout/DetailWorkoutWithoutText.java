/*
 * Runs a fixed 14-exercise home workout screen that switches among three layouts: the active
 * exercise, a rest countdown and a finish screen. Five parallel arrays, all indexed by
 * currentIndex, supply each exercise's instructions, asset page, title, timed flag and repetition
 * count, so they must keep the same length and order. resetWorkout and showCurrentExercise fill
 * the active layout from the current index. startRestTimer shows an exercise name with a 15-second
 * ring and a countdown object, and showFinishScreen records the day as completed. Click listeners
 * and ad listeners are constructed with this activity, and onCreate loads the banner and
 * interstitial ads.
 */
package com.VelroVel.Gym.Home.Workout;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class DetailWorkoutWithoutText extends AppCompatActivity {


    /**
     * Shows the position in the workout as "n/14", with n one-based.
     */
    TextView workoutCounterText;

    /**
     * Shows the repCounts entry for the current exercise as plain digits.
     */
    TextView repetitionsText;

    /**
     * Visible only for exercises whose isTimed entry is true, where it holds half the repetition
     * count per side; hidden otherwise.
     */
    TextView repsEachSideText;
    /**
     * After each of resetWorkout, startRestTimer, showCurrentExercise and showFinishScreen,
     * exactly one of activeLayout, restLayout and finishLayout is visible.
     */
    LinearLayout activeLayout;
    LinearLayout restLayout;
    LinearLayout finishLayout;
    ImageView previousImage, nextImage;
    /**
     * Shows the exercise illustration by loading an HTML page from the app's assets rather than an
     * image resource.
     */
    WebView imageWebView;
    TextView contentText;
    Button doneButton,shareButton;
    /**
     * Replaced with a new instance on each rest period, constructed with 16000 ms in total and a
     * 1000 ms interval.
     */
    WorkoutCountDownTimer countdownTimer;
    TimerView timerView;
    TextView countTimerText;
    TextView upNextNameText;
    /**
     * Zero-based index into the five exercise arrays, so valid values are 0 to 13. The methods
     * that read it index the arrays directly, so any code that changes it must keep it in that
     * range.
     */
    int currentIndex = 0;
    private AdView bannerAdView;
    /**
     * Shared by both ad loads: loadBannerAd and loadInterstitialAd each replace it with a newly
     * built request before loading.
     */
    private AdRequest bannerAdRequest;

    private InterstitialAd interstitialAd;




    /**
     * Step-by-step instructions, one string per exercise with blank lines between steps; entry i
     * belongs to the same exercise as pageFileNames[i] and exerciseNames[i].
     */
    String[] descriptions = new String[]{
            "1. Balance on one leg, with the nonworking leg in front of the body.\n" +
                    "\n" +
                    "2. Standing leg hip descends back and down.\n" +
                    "\n" +
                    "3. Standing leg hip descends lower than knee.\n" +
                    "\n" +
                    "4. Standing leg heel stays down.\n" +
                    "\n" +
                    "5. Nonworking leg does not touch the ground.\n" +
                    "\n" +
                    "6 .Complete at full hip and knee extension of standing leg.\n" +
                    "\n" +
                    "7. Keep the chest up as much as possible"
            , "1. Shoulder-width stance.\n" +
            "\n" +
            "2. Hips descend back and down.\n" +
            "\n" +
            "3. Hips descend lower than knees.\n" +
            "\n" +
            "4. Lumbar curve maintained.\n" +
            "\n" +
            "5. Heels down, Knees in line with toes.\n" +
            "\n" +
            "6. Complete at full hip and knee extension"
            , "1. Hip-width stance, Arms wide and hook grip on the bar.\n" +
            "\n" +
            "2. Bar at the high-hang, Dip, drive.\n" +
            "\n" +
            "3. Dip, drive, and shrug keeping torso vertical and arms straigt.\n" +
            "\n" +
            "4. Dip, drive, shrug and then elbows pull high.\n" +
            "\n" +
            "5. Dip, drive, shrug and then pull the bar overhead, Feet move to shoulder-width stance.\n" +
            "\n" +
            "6. Overhead squat, Move feet to hip-width stance; bar at the high-hang.\n" +
            "\n" +
            "7. Dip, drive and pull into bottom of the overhead squat; stand."
            , "1. Place hands on the ground shoulder-width apart.\n" +
            "\n" +
            "2. Jump to push-up position, Lower chest and thighs to the ground.\n" +
            "\n" +
            "3. Jump feet up to hands, Jump vertically with full hip and knee extension.\n" +
            "\n" +
            "4. Arms extend overhead during the jump."
            , "1. Hands just outside shoulder width.\n" +
            "\n" +
            "2. Full grip on the bar.\n" +
            "\n" +
            "3. Start hanging with arms extended.\n" +
            "\n" +
            "4. Pull until chin is higher than the bar.\n" +
            "\n" +
            "5. Chest stays up with the eyes forward.\n" +
            "\n" +
            "6. Complete at full extension."
            , "1. Hip-width stance, Hands about one thumb's distance from hips.\n" +
            "\n" +
            "2. Hook grip on the bar until rack position, Shoulders slightly in front of the bar at set-up.\n" +
            "\n" +
            "3. Lumbar curve maintained, Hips and shoulders rise at the same rate.\n" +
            "\n" +
            "4. Then hips extend rapidly, Hells down until hips and legs extend.\n" +
            "\n" +
            "5. Shoulders shrug followed by a pull under with the arms, Bar is received ay the bottom of a front squat.\n" +
            "\n" +
            "6 Complete at full hip and knee extension with the bar in the front rack position."
            , "1. Hands on the ground shoulder-width apart.\n" +
            "\n" +
            "2. Legs straight with only the balls of the feet on the ground.\n" +
            "\n" +
            "3. Start with arms extended, Lower chest and thighs to the ground.\n" +
            "\n" +
            "4. Body remains rigid, Elbows move closer to the hips than the shoulders.\n" +
            "\n" +
            "5. Complete at full arm extension"
            , "1. Hip-width stance, Hands just outside of hips.\n" +
            "\n" +
            "2. Full grip on the bar, Shoulders slightly in front of the bar.\n" +
            "\n" +
            "3. Lumbar curve maintained, Hips and shoulders rise at the same rate.\n" +
            "\n" +
            "4. Bar moves over the middle of the foot, Heels down.\n" +
            "\n" +
            "5. Complete at full hip and knee extension."
            , "1. Hip-width stance, Dumbbells rest on shoulders.\n" +
            "\n" +
            "2. Elbows slightly in front of the body, Dumbbells move over the middle of the foot.\n" +
            "\n" +
            "3. Torso and legs remain static, Heels down, Shoulders push up into the dumbbells.\n" +
            "\n" +
            "4. Complete at full arm extension"
            , "1. Hip-width stance, Dumbbells rest on shoulders, Elbows slightly in front of the body.\n" +
            "\n" +
            "2. Torso dips straight down, Hips and legs extend rapidly then press under, Receive the dumbbells in a partial overhead squat.\n" +
            "\n" +
            "3. Heels stay down until hips and legs extend, Dumbbells move over the middle of the foot.\n" +
            "\n" +
            "4. Complete at full hip, knee and arm extension."
            , "1. Hands just outside shoulder width, Full grip on the bar.\n" +
            "\n" +
            "2. Start hanging with arms extended, Initate swing with shoulders.\n" +
            "\n" +
            "3. Alternate between arched and hollow positions, Lift feet towards bar while in hollow position.\n" +
            "\n" +
            " 4. At the same time, push down on the bar with straight arms.\n" +
            "\n" +
            "5. Both feet contact the bar between hands"
            , "1. Shoulder width stance, Wide grip on the bar, Shoulders push up into the bar.\n" +
            "\n" +
            "2. Armpits face forward, Hips descend back and down, Hips descend lower than knees.\n" +
            "\n" +
            "3. Lumbar curve maintained, Heels down.\n" +
            "\n" +
            "4. Bar moves over the middle of the foot, Knees in line with toes.\n" +
            "\n" +
            "5. Complete at full hip and knee extension.", "1. Hands just outside shoulder-width, Start with arms extended.\n" +
            "\n" +
            "2. Descend until head touches ground, Elbows move forward during the descent.\n" +
            "\n" +
            "3. Abdominals remain braced.\n" +
            "\n" +
            "4. Complete at full arm extension with a straight line of the body."
            , "1.  One leg steps forward.\n" +
            "\n" +
            "2. Keep heel of forward leg down.\n" +
            "\n" +
            "3. Lower torso until back knee touches the ground.\n" +
            "\n" +
            "4. Forward leg shin remains relatively vertical.\n" +
            "\n" +
            "5. Complete at full hip and knee extension.\n" +
            "\n" +
            "6. Opposite leg begins next step"};

    /**
     * Asset page names loaded into imageWebView under the android_asset path, in the same order as
     * exerciseNames.
     */
    String[] pageFileNames = new String[]{
            "pistol.html",
            "air_squat.html",
            "burgener_warm_up.html",
            "burpee_with_pushup.html",
            "pull_up.html",
            "clean.html",
            "push_up.html",
            "deadlift.html",
            "dumbbell_press.html",
            "dumbbell_push_jerk.html",
            "kipping_toes_to_bar.html",
            "overhead_squat.html",
            "handstand_push_up.html",
            "walking_lunge.html"
    };
    /**
     * Used as action bar titles and rest-screen names. The "/14" text in resetWorkout and
     * showCurrentExercise is hard-coded to this length, so adding or removing an exercise means
     * changing every parallel array and both counter texts.
     */
    String[] exerciseNames = new String[]{
            "The Pistol",
            "The Air Squat",
            "The Burgener Warm Up",
            "The Burpee",
            "The Pull Up",
            "The Clean",
            "The Push Up",
            "The Deadlift",
            "The Dumbbell Press",
            "The Dumbbell Push Jerk",
            "The Kipping Toes To Bar",
            "The Overhead Squat",
            "The Strict Handstand Push up",
            "The Walking Lunge"
    };

    /**
     * One flag per exercise; when true, updateRepsLabel shows half of repCounts as a per-side
     * count.
     */
    boolean[] isTimed = new boolean[]{
            true, true, false, true, false,
            false, false, true, true, true,
            false, false, true, false,


    };
    /**
     * Repetition count per exercise. Every entry is even, so halving in updateRepsLabel loses
     * nothing; an odd count would round down, for example 25 would show 12.
     */
    int[] repCounts = new int[]{
            40, 30, 24, 20, 20,
            20, 20, 30, 30, 30,
            30, 20, 30, 20

    };

    /**
     * Suffix appended by updateRepsLabel to the halved count.
     */
    String sideLabel = "reps on each side";
    /**
     * Read only by showBannerAd. It starts false, so the banner stays hidden until something sets
     * it to true.
     */
    boolean bannerLoaded = false;

    /**
     * Makes the WebView background transparent so the layout shows through the page. With index %
     * 4 == 0 the interstitial is requested at indexes 0, 4, 8 and 12, which includes the first
     * exercise each time resetWorkout runs.
     */
    public void loadExerciseImage(int index) {
        imageWebView.loadUrl("file:///android_asset/" + pageFileNames[index]);
        imageWebView.setBackgroundColor(Color.TRANSPARENT);
        // Every fourth exercise shows the interstitial ad.
        if (index % 4 == 0) {
            showInterstitialAd();
        }

    }

    /**
     * Example: index 0 is timed with 40 reps, so the label reads "20 reps on each side". Index 2
     * is not timed, so the label is set to GONE and takes no layout space.
     */
    public void updateRepsLabel(int index) {
        if (isTimed[index]) {
            repsEachSideText.setVisibility(View.VISIBLE);
            repsEachSideText.setText(repCounts[index] / 2 + " " + sideLabel);
        } else {
            repsEachSideText.setVisibility(View.GONE);
        }
    }

    /**
     * Only reveals a banner that exists and is flagged loaded; it never starts a load itself.
     */
    public void showBannerAd() {
        if (bannerAdView != null && bannerLoaded) {
            bannerAdView.setVisibility(View.VISIBLE);
        }
    }

    public void loadBannerAd() {
        bannerAdRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(bannerAdRequest);
    }

    /**
     * The null guard matters during onCreate: resetWorkout runs first and reaches index 0 before
     * interstitialAd is created, so no ad is shown at that point.
     */
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    /**
     * Must run after interstitialAd is created and given its ad unit id, which is the order
     * onCreate uses.
     */
    public void loadInterstitialAd() {
        bannerAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(bannerAdRequest);
    }

    /**
     * Returns to the first exercise: it shows the active layout and fills the counter, reps,
     * per-side label, instructions and title for index 0. It needs the view fields it touches to
     * be found first.
     */
    public void resetWorkout() {
        activeLayout.setVisibility(View.VISIBLE);
        restLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);
        currentIndex = 0;
        loadExerciseImage(currentIndex);
        workoutCounterText.setText("1/14");

        repetitionsText.setText("" + repCounts[currentIndex]);
        updateRepsLabel(currentIndex);

        contentText.setText(descriptions[currentIndex]);
        // getSupportActionBar returns null when the theme has no action bar, so each title change
        // is guarded.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(exerciseNames[currentIndex]);
    }

    /**
     * The up-next label shows whatever exercise currentIndex points to, so the index must already
     * refer to the upcoming exercise. The ring animates for 15 seconds while the countdown object
     * gets 16000 ms with 1000 ms ticks, and the title changes to "Pause".
     */
    public void startRestTimer() {
        activeLayout.setVisibility(View.GONE);
        restLayout.setVisibility(View.VISIBLE);
        finishLayout.setVisibility(View.GONE);
        upNextNameText.setText(exerciseNames[currentIndex]);
        timerView.startCountdown(15);
        countdownTimer = new WorkoutCountDownTimer(this, 16000, 1000);
        countdownTimer.start();

        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Pause");
    }

    /**
     * Shows the finish layout and records completion for today. The value passed is the zero-based
     * day of the month: on the 5th it is 4, on the 31st it is 30.
     */
    public void showFinishScreen() {
        activeLayout.setVisibility(View.GONE);
        restLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("Home Daily Workout");
        WorkoutPrefs.markCompleted(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);


    }


    /**
     * Refreshes the active layout from currentIndex. Unlike resetWorkout, it neither changes the
     * index nor the action bar title. Example: with currentIndex 6 the counter reads "7/14" and
     * the reps text reads "20".
     */
    public void showCurrentExercise() {

        activeLayout.setVisibility(View.VISIBLE);
        restLayout.setVisibility(View.GONE);
        finishLayout.setVisibility(View.GONE);
        loadExerciseImage(currentIndex);
        contentText.setText(descriptions[currentIndex]);
        workoutCounterText.setText((currentIndex + 1) + "/14");
        repetitionsText.setText("" + repCounts[currentIndex]);
        updateRepsLabel(currentIndex);



    }

    /**
     * Back never leaves directly; it always asks for confirmation first.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dtworkout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0.0F);
        }
        // findViewById returns null for an id absent from the layout, and the first use of that
        // field would then throw.
        activeLayout = (LinearLayout) findViewById(R.id.active_layout);
        restLayout = (LinearLayout) findViewById(R.id.rest_layout);
        finishLayout = (LinearLayout) findViewById(R.id.finish_layout);
        workoutCounterText = (TextView) findViewById(R.id.set_workout);
        repetitionsText = (TextView) findViewById(R.id.repetitions_workout);
        repsEachSideText = (TextView) findViewById(R.id.repe_each_side);
        previousImage = (ImageView) findViewById(R.id.pre_iv_workout);
        nextImage = (ImageView) findViewById(R.id.next_iv_workout);
        imageWebView = (WebView) findViewById(R.id.image_workout);
        contentText = (TextView) findViewById(R.id.content_workout);
        countTimerText = (TextView) findViewById(R.id.countTimer);
        upNextNameText = (TextView) findViewById(R.id.dt_up_next_name);
        doneButton = (Button) findViewById(R.id.done);
        shareButton = (Button)findViewById(R.id.share_with_friends);

        timerView = (TimerView) findViewById(R.id.timer);
        // Runs after the views it fills are found and before the click listeners are attached.
        resetWorkout();
        // Each listener is handed this activity so it can call back into the public methods above.
        previousImage.setOnClickListener(new PreviousClickListener(this));
        nextImage.setOnClickListener(new NextClickListener(this));
        doneButton.setOnClickListener(new StopClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));

        // Must be found before loadBannerAd, which calls loadAd on the field directly.
        bannerAdView = (AdView) findViewById(R.id.main_banner_AdView);
        bannerAdView.setAdListener(new InterstitialAdListener(this));
        loadBannerAd();

        // Created after resetWorkout has already run, so the first exercise on screen open does
        // not show the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.popup_ad_unit_id));
        interstitialAd.setAdListener(new PopupAdListener(this));
        loadInterstitialAd();

    }

    /**
     * The home (up) arrow goes through onBackPressed and shows the same exit dialog. Other items
     * fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * OK runs FinishDialogListener. CANCEL has no listener and only closes the dialog, and because
     * the dialog is cancelable, tapping outside it does the same.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want exit exercising");
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new FinishDialogListener(this));
        builder.setNegativeButton("CANCEL", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


}
