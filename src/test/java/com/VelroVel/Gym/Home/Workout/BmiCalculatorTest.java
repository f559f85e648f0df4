/*
 * Robolectric tests of the BMI screen. Each test starts MainActivity, fires the BMI drawer item,
 * then types into fields and reads back result text, text colour and unit pictures. Typing drives
 * the screen's text watchers, so results update with no button; pick works the unit and gender
 * dialogs through their radio groups. Expected strings are exact, one decimal with unit suffixes.
 */
package com.VelroVel.Gym.Home.Workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BmiCalculatorTest {
    private MainActivity activity;
    private View screen;

    @Before
    public void showBmiScreen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_bmi, 0);
        // The fragment transaction is committed asynchronously; idling the main looper runs it, so
        // content_frame holds the BMI fragment before its view is taken.
        shadowOf(Looper.getMainLooper()).idle();
        screen = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    /**
     * setText triggers the field's watcher, so results are recomputed by the time this returns.
     */
    private void type(int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private int bmiColor() {
        return ((TextView) screen.findViewById(R.id.tvBMI)).getCurrentTextColor();
    }

    private int color(int id) {
        return activity.getResources().getColor(id);
    }

    /** Taps the picture and picks the option at index in the radio dialog it opens. */
    private void pick(int imageId, int index) {
        screen.findViewById(imageId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.radio_group);
        group.getChildAt(index).performClick();
        assertFalse(dialog.isShowing());
    }

    private int picture(int id) {
        // The drawable shadow records the resource it was loaded from, so pictures are compared by
        // resource id.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void metricInputsGiveBmiFatAndIdealWeight() {
        type(R.id.etAge, "30");
        type(R.id.etHeightCM, "175");
        type(R.id.etWeightKG, "70");
        // 70 kg over 1.75 m squared is 70 / 3.0625 ≈ 22.86, shown to one decimal as 22.9, inside
        // the green band.
        assertEquals("22.9", text(R.id.tvBMI));
        assertEquals(color(R.color.Green), bmiColor());
        assertEquals("18.1%", text(R.id.tvFat));
        assertEquals("70.3kg", text(R.id.tvIdealWeightKG));
    }

    @Test
    public void missingOrImpossibleInputShowsQuestionMarks() {
        assertEquals("?", text(R.id.tvBMI));
        type(R.id.etHeightCM, "175");
        type(R.id.etWeightKG, "70");
        // Height and weight alone give a BMI, but fat stays ? because no age has been typed.
        assertEquals("?", text(R.id.tvFat));
        type(R.id.etWeightKG, "");
        assertEquals("?", text(R.id.tvBMI));
        type(R.id.etHeightCM, "50");
        assertEquals("?", text(R.id.tvIdealWeightKG));
        type(R.id.etHeightCM, "");
        assertEquals("?", text(R.id.tvIdealWeightKG));
        type(R.id.etHeightCM, "20");
        type(R.id.etWeightKG, "70");
        type(R.id.etAge, "30");
        // 20 cm with 70 kg would be a BMI of 70 / 0.04 = 1750; the screen is expected to show ?
        // instead of that number.
        assertEquals("?", text(R.id.tvBMI));
        assertEquals("?", text(R.id.tvFat));
    }

    @Test
    public void colourBandsAtTheirEdges() {
        type(R.id.etHeightCM, "200");
        // At 2 m, BMI is weight / 4, so the pairs bracket band edges: 64 is 16, 68 is 17, 74 is
        // 18.5, 100 is 25, 120 is 30, 140 is 35, 160 is 40. The low edges 16, 17 and 18.5 already
        // take the higher band, while 25, 30, 35 and 40 stay in the lower one until passed, e.g.
        // 101 (25.25) turns yellow.
        String[] weights = {"60", "64", "68", "74", "100", "101", "120", "121", "140", "141", "160", "161"};
        int[] colors = {R.color.Red, R.color.Orange, R.color.Yellow, R.color.Green, R.color.Green, R.color.Yellow,
                R.color.Yellow, R.color.Orange, R.color.Orange, R.color.Red, R.color.Red, R.color.RedDark};
        for (int i = 0; i < weights.length; i++) {
            type(R.id.etWeightKG, weights[i]);
            assertEquals(weights[i], color(colors[i]), bmiColor());
        }
    }

    @Test
    public void imperialUnitsSwitchFieldsPicturesAndFormulas() {
        type(R.id.etAge, "30");
        pick(R.id.imgHeight, 1);
        assertEquals(R.drawable.btn_ft_in, picture(R.id.imgHeight));
        assertFalse(shown(R.id.etHeightCM));
        type(R.id.etHeightFT, "5");
        type(R.id.etHeightIN, "9");
        type(R.id.etWeightKG, "70");
        // 5 ft 9 in is 69 in, about 1.753 m; 70 / 1.753² ≈ 22.79, shown as 22.8.
        assertEquals("22.8", text(R.id.tvBMI));

        pick(R.id.imgWeight, 1);
        assertEquals(R.drawable.btn_lb, picture(R.id.imgWeight));
        // The pounds field is still empty after the switch, so BMI falls back to ? although 70
        // remains in the hidden kg field.
        assertEquals("?", text(R.id.tvBMI));
        assertFalse(shown(R.id.etWeightKG) || shown(R.id.etWeightST));
        type(R.id.etWeightLB, "154");
        // 154 lb is about 69.85 kg; over 1.753² that gives ≈ 22.74, shown as 22.7.
        assertEquals("22.7", text(R.id.tvBMI));
        assertEquals("18.0%", text(R.id.tvFat));
        assertEquals("155.5lbs", text(R.id.tvIdealWeightLB));
        assertFalse(shown(R.id.tvIdealWeightKG));

        pick(R.id.imgHeight, 0);
        pick(R.id.imgWeight, 2);
        assertEquals(R.drawable.btn_st_lb, picture(R.id.imgWeight));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.etWeightST).getVisibility());
        type(R.id.etHeightCM, "175");
        type(R.id.etWeightST, "11");
        // 11 st is 154 lb, about 69.85 kg; over 1.75² that is ≈ 22.81, shown as 22.8.
        assertEquals("22.8", text(R.id.tvBMI));
    }

    @Test
    public void pickingFemaleChangesPictureAndResults() {
        type(R.id.etAge, "30");
        type(R.id.etHeightCM, "175");
        type(R.id.etWeightKG, "70");
        pick(R.id.imgGender, 1);
        assertEquals(R.drawable.gender_f, picture(R.id.imgGender));
        assertEquals("28.9%", text(R.id.tvFat));
        assertEquals("65.8kg", text(R.id.tvIdealWeightKG));
    }
}
