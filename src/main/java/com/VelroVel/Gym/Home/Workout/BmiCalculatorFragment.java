/*
 * Computes BMI, body fat percentage and an ideal weight from the age, gender, height and weight
 * typed into the form, and shows each result in the chosen units. onCreateView binds the views and
 * starts in cm and kg by hiding the imperial fields. It also attaches click listeners to the three
 * images and text watchers to every input. The gender and unit choices are held in genderIndex,
 * heightUnitIndex and weightUnitIndex. showPickerDialog pre-checks a radio button from these
 * indexes, and updateBmiAndFat and updateIdealWeight read them, together with the field text, each
 * time they run.
 */
package com.VelroVel.Gym.Home.Workout;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class BmiCalculatorFragment extends Fragment {
    View rootView;
    RadioGroup unitRadioGroup;

    TextView ageLabel, heightLabel, weightLabel;
    TextView bmiText, idealWeightLbText, idealWeightKgText, bodyFatText;
    EditText ageInput;
    EditText heightCmInput, heightFtInput, heightInInput;
    EditText weightKgInput, weightLbInput, weightStInput;
    ImageView genderImage, heightImage, weightImage;
    int labelWidth;
    /**
     * Option labels in index order: male then female; cm then ft + in; kg, lb, then st + lb.
     */
    List genderOptions, heightOptions, weightOptions;
    /**
     * All three start at 0, which matches the cm and kg fields left visible by onCreateView.
     */
    int genderIndex, heightUnitIndex, weightUnitIndex;
    int appliedGenderIndex = 0, appliedHeightUnitIndex = 0, appliedWeightUnitIndex = 0;

    /**
     * Uses a linear formula on inches above 60: a base of 110 lb for genderIndex 0 or 100.1 lb
     * otherwise, plus 5.06 lb per inch. The result is shown in kg when weightUnitIndex is 0 and in
     * lbs otherwise, and as "?" when every height field is empty or the result is negative.
     */
    final void updateIdealWeight() {
        if (heightCmInput.getText().length() > 0 || heightFtInput.getText().length() > 0 || heightInInput.getText().length() > 0) {
            // A non-empty cm field takes priority over the ft and in fields, whatever
            // heightUnitIndex holds. Example, 170 cm with genderIndex 0: 170 / 2.54 = 66.93 in,
            // minus 60 gives 6.93, times 5.06 gives 35.06, plus 110 gives 145.06 lb.
            if (heightCmInput.getText().length() > 0) {
                int heightCm = Integer.parseInt(heightCmInput.getText().toString());
                double idealWeightLb;
                if (genderIndex == 0)
                    idealWeightLb = (110.0 + 5.06 * ((double) heightCm / 2.54 - 60));
                else
                    idealWeightLb = (100.1 + 5.06 * ((double) heightCm / 2.54 - 60));

                // In the "?" case both texts change but their visibility is left as it was, so
                // whichever text was already visible shows the "?".
                if (idealWeightLb < 0) {
                    idealWeightKgText.setText("?");
                    idealWeightLbText.setText("?");
                } else
                    if (weightUnitIndex == 0) {
                        // Converts pounds to kilograms; 145.06 lb becomes 65.80, which is
                        // formatted as "65.8kg".
                        String idealWeightKg = String.format("%.1f", idealWeightLb * 0.45359237);
                        idealWeightKgText.setVisibility(View.VISIBLE);
                        idealWeightKgText.setText(idealWeightKg + "kg");
                        idealWeightLbText.setVisibility(View.GONE);
                    } else {
                        idealWeightLbText.setVisibility(View.VISIBLE);
                        idealWeightLbText.setText(String.format("%.1f", idealWeightLb) + "lbs");
                        idealWeightKgText.setVisibility(View.GONE);
                    }
            }
            else {
                    // heightFt ends up holding total inches: feet times 12 plus the in field, and
                    // either field may be empty. Example, 5 ft 10 in gives 70, and for genderIndex
                    // 1 the ideal weight is 100.1 + 5.06 * 10 = 150.7 lbs.
                    int heightFt = 0;
                    if (heightFtInput.getText().length() > 0)
                        heightFt = Integer.parseInt(heightFtInput.getText().toString()) * 12;
                    if (heightInInput.getText().length() > 0)
                        heightFt += Integer.parseInt(heightInInput.getText().toString());
                    double idealWeightLb;
                    if (genderIndex == 0)
                        idealWeightLb = (110.0 + 5.06 * ((double) heightFt - 60));
                    else
                        idealWeightLb = (100.1 + 5.06 * ((double) heightFt - 60));

                    if (idealWeightLb < 0) {
                        idealWeightKgText.setText("?");
                        idealWeightLbText.setText("?");
                    } else
                        if (weightUnitIndex == 0) {
                            String idealWeightKg = String.format("%.1f", idealWeightLb * 0.45359237);
                            idealWeightKgText.setVisibility(View.VISIBLE);
                            idealWeightKgText.setText(idealWeightKg + "kg");
                            idealWeightLbText.setVisibility(View.GONE);
                        } else {
                            idealWeightLbText.setVisibility(View.VISIBLE);
                            idealWeightLbText.setText(String.format("%.1f", idealWeightLb) + "lbs");
                            idealWeightKgText.setVisibility(View.GONE);
                        }
            }
        } else {
            idealWeightKgText.setText("?");
            idealWeightLbText.setText("?");
        }
    }

    /**
     * Picks one of four formulas from the two unit indexes, and each formula needs its own fields
     * to be non-empty. When no formula matches, the BMI is 0 and shows as "?". Weight units 1 and
     * 2 are handled the same way: stones times 14 are added to pounds.
     */
    final void updateBmiAndFat() {
        double bmiDecimal;
        // Divides kg by metres squared. Example, 180 cm and 81 kg: 180 * 180 / 10000 = 3.24, and
        // 81 / 3.24 = 25.0.
        if (heightUnitIndex == 0 && weightUnitIndex == 0 && heightCmInput.getText().length() > 0 && weightKgInput.getText().length() > 0) {
            int heightCm = Integer.parseInt(heightCmInput.getText().toString());
            bmiDecimal = Integer.parseInt(weightKgInput.getText().toString()) / (heightCm * heightCm / 10000.0);
        } else if (heightUnitIndex == 0 && (weightUnitIndex == 1 || weightUnitIndex == 2) && heightCmInput.getText().length() > 0 && (weightStInput.getText().length() > 0 || weightLbInput.getText().length() > 0)) {
            int weightLb = 0;
            if (weightStInput.getText().length() > 0)
                weightLb = Integer.parseInt(weightStInput.getText().toString()) * 14;
            if (weightLbInput.getText().length() > 0)
                weightLb += Integer.parseInt(weightLbInput.getText().toString());
            int heightCm = Integer.parseInt(heightCmInput.getText().toString());
            // Dividing cm squared by 6.4516 (2.54 squared) gives square inches, so this is 703 *
            // lb / in². Example, 11 st 4 lb gives 158 lb.
            bmiDecimal = (703 * (double) weightLb / (heightCm * heightCm / 6.4516));
        } else if (heightUnitIndex == 1 && (weightUnitIndex == 1 || weightUnitIndex == 2) && (heightFtInput.getText().length() > 0 || heightInInput.getText().length() > 0) && (weightStInput.getText().length() > 0 || weightLbInput.getText().length() > 0)) {
            int heightIn = 0;
            if (heightFtInput.getText().length() > 0)
                heightIn = Integer.parseInt(heightFtInput.getText().toString()) * 12;
            if (heightInInput.getText().length() > 0)
                heightIn += Integer.parseInt(heightInInput.getText().toString());
            int weightLb = 0;
            if (weightStInput.getText().length() > 0)
                weightLb = Integer.parseInt(weightStInput.getText().toString()) * 14;
            if (weightLbInput.getText().length() > 0)
                weightLb += Integer.parseInt(weightLbInput.getText().toString());
            // Example, 70 in and 150 lb: 703 * 150 / 4900 = 21.52, shown as "21.5". A height of
            // zero makes the quotient infinite or NaN, which then falls outside the display range
            // and shows "?".
            bmiDecimal = (703 * (double) weightLb / (heightIn * heightIn));
        } else if (heightUnitIndex == 1 && weightUnitIndex == 0 && (heightFtInput.getText().length() > 0 || heightInInput.getText().length() > 0) && weightKgInput.getText().length() > 0) {
            int heightIn = 0;
            if (heightFtInput.getText().length() > 0)
                heightIn = Integer.parseInt(heightFtInput.getText().toString()) * 12;
            if (heightInInput.getText().length() > 0)
                heightIn += Integer.parseInt(heightInInput.getText().toString());

            // Inches are turned into centimetres (2.54 applied twice for the square) and then into
            // square metres, so the result is kg / m².
            bmiDecimal = (Integer.parseInt(weightKgInput.getText().toString()) / (heightIn * heightIn * 2.54 * 2.54 / 10000.0));
        } else
            bmiDecimal = 0;

        String bmi = String.format("%.1f", bmiDecimal);

        // Colour bands: below 16 red, 16 to under 17 orange, 17 to under 18.5 yellow, 18.5 to 25
        // green, over 25 to 30 yellow, over 30 to 35 orange, over 35 to 40 red, and everything
        // else dark red, including NaN, which fails every earlier test.
        if (bmiDecimal < 16)
            bmiText.setTextColor(getResources().getColor(R.color.Red));
        else if (bmiDecimal >= 16 && bmiDecimal < 17)
            bmiText.setTextColor(getResources().getColor(R.color.Orange));
        else if (bmiDecimal >= 17 && bmiDecimal < 18.5)
            bmiText.setTextColor(getResources().getColor(R.color.Yellow));
        else if (bmiDecimal >= 18.5 && bmiDecimal <= 25)
            bmiText.setTextColor(getResources().getColor(R.color.Green));
        else if (bmiDecimal > 25 && bmiDecimal <= 30)
            bmiText.setTextColor(getResources().getColor(R.color.Yellow));
        else if (bmiDecimal > 30 && bmiDecimal <= 35)
            bmiText.setTextColor(getResources().getColor(R.color.Orange));
        else if (bmiDecimal > 35 && bmiDecimal <= 40)
            bmiText.setTextColor(getResources().getColor(R.color.Red));
        else
            bmiText.setTextColor(getResources().getColor(R.color.RedDark));
        // Only values strictly between 0 and 100 are displayed. Anything else, including the 0
        // from unmatched units, becomes a "?" in green, which replaces the colour chosen above.
        if (bmiDecimal > 0 && bmiDecimal < 100)
            bmiText.setText(bmi);
        else {
            bmiText.setTextColor(getResources().getColor(R.color.Green));
            bmiText.setText("?");
        }

        // Body fat needs a displayed BMI and an age: 1.2 * BMI + 0.23 * age - 5.4, with a further
        // 10.8 subtracted for genderIndex 0. Example, BMI 25, age 30, genderIndex 0: 30 + 6.9 -
        // 16.2 = 20.7, shown as "20.7%". Zero or below shows as "?".
        if (bmiDecimal > 0 && bmiDecimal < 100 && ageInput.getText().length() > 0) {
            int age = Integer.parseInt(ageInput.getText() + "");
            double fatDecimal;
            if (genderIndex == 0)
                fatDecimal = bmiDecimal * 1.2 + 0.23 * age - 10.8 - 5.4;
            else
                fatDecimal = bmiDecimal * 1.2 + 0.23 * age - 5.4;

            if (fatDecimal > 0) {
                String fat = String.format("%.1f", fatDecimal);
                bodyFatText.setText(fat + "%");
            } else
                bodyFatText.setText("?");
        } else
            bodyFatText.setText("?");
    }

    /**
     * mode 1 means gender, 2 means height units, and any other value means weight units. Each
     * option becomes one upper-cased radio button, added in list order so that the child index
     * equals the option index. The current index for the mode is pre-checked, so it must be below
     * options.size(). The change listener receives this fragment, the mode and the dialog.
     */
    void showPickerDialog(int mode, List options) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.radiobutton_dialog);

        unitRadioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);

        for (int i = 0; i < options.size(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            // Converts 60 dp to pixels; at density 2.0 this gives 120.5, which the int cast
            // truncates to 120.
            int pixels = (int) (60 * getResources().getDisplayMetrics().density + 0.5f);
            radioButton.setMinHeight(pixels);
            radioButton.setTextSize(22);
            radioButton.setText(((String) options.get(i)).toUpperCase());
            unitRadioGroup.addView(radioButton);
        }

        // This runs before the change listener is set, so the initial check is not reported to it.
        if (mode == 1)
            ((RadioButton) unitRadioGroup.getChildAt(genderIndex)).setChecked(true);
        else if (mode == 2)
            ((RadioButton) unitRadioGroup.getChildAt(heightUnitIndex)).setChecked(true);
        else
            ((RadioButton) unitRadioGroup.getChildAt(weightUnitIndex)).setChecked(true);

        unitRadioGroup.setOnCheckedChangeListener(new UnitRadioListener(this, mode, dialog));

        dialog.show();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bmi_calculator_layout, container, false);

        ageLabel = (TextView) rootView.findViewById(R.id.tvAgeLabel);
        heightLabel = (TextView) rootView.findViewById(R.id.tvHeightLabel);
        weightLabel = (TextView) rootView.findViewById(R.id.tvWeightLabel);

        bmiText = (TextView) rootView.findViewById(R.id.tvBMI);
        idealWeightKgText = (TextView) rootView.findViewById(R.id.tvIdealWeightKG);
        idealWeightLbText = (TextView) rootView.findViewById(R.id.tvIdealWeightLB);
        bodyFatText = (TextView) rootView.findViewById(R.id.tvFat);

        ageInput = (EditText) rootView.findViewById(R.id.etAge);
        heightCmInput = (EditText) rootView.findViewById(R.id.etHeightCM);
        heightFtInput = (EditText) rootView.findViewById(R.id.etHeightFT);
        heightInInput = (EditText) rootView.findViewById(R.id.etHeightIN);
        weightKgInput = (EditText) rootView.findViewById(R.id.etWeightKG);
        weightStInput = (EditText) rootView.findViewById(R.id.etWeightST);
        weightLbInput = (EditText) rootView.findViewById(R.id.etWeightLB);

        genderImage = (ImageView) rootView.findViewById(R.id.imgGender);
        heightImage = (ImageView) rootView.findViewById(R.id.imgHeight);
        weightImage = (ImageView) rootView.findViewById(R.id.imgWeight);

        // Starts in cm and kg: the ft, in, st and lb inputs and the lb ideal-weight text are
        // hidden to match the index fields' default of 0.
        heightFtInput.setVisibility(View.GONE);
        heightInInput.setVisibility(View.GONE);
        weightStInput.setVisibility(View.GONE);
        weightLbInput.setVisibility(View.GONE);
        idealWeightLbText.setVisibility(View.GONE);

        genderImage.setImageResource(R.drawable.gender_m);
        heightImage.setImageResource(R.drawable.btn_cm);
        weightImage.setImageResource(R.drawable.btn_kg);

        // measure(0, 0) passes an unspecified measure spec, so each label reports its natural
        // width. The widest of the three becomes labelWidth and is applied to all three labels.
        ageLabel.measure(0, 0);
        heightLabel.measure(0, 0);
        weightLabel.measure(0, 0);
        labelWidth = ageLabel.getMeasuredWidth() > heightLabel.getMeasuredWidth() ? ageLabel.getMeasuredWidth() : heightLabel.getMeasuredWidth();
        labelWidth = labelWidth > weightLabel.getMeasuredWidth() ? labelWidth : weightLabel.getMeasuredWidth();

        ageLabel.setWidth(labelWidth);
        heightLabel.setWidth(labelWidth);
        weightLabel.setWidth(labelWidth);

        // The order of the entries defines what each index means to the pickers and the
        // calculations.
        genderOptions = Arrays.asList(getResources().getString(R.string.male), getResources().getString(R.string.female));
        heightOptions = Arrays.asList(getResources().getString(R.string.cm), getResources().getString(R.string.ft) + " + " + getResources().getString(R.string.in));
        weightOptions = Arrays.asList(getResources().getString(R.string.kg), getResources().getString(R.string.lb), getResources().getString(R.string.st) + " + " + getResources().getString(R.string.lb));

        genderImage.setOnClickListener(new GenderClickListener(this));
        heightImage.setOnClickListener(new HeightClickListener(this));
        weightImage.setOnClickListener(new WeightClickListener(this));
        ageInput.addTextChangedListener(new AgeTextWatcher(this));
        heightCmInput.addTextChangedListener(new HeightCmTextWatcher(this));
        heightFtInput.addTextChangedListener(new HeightFtTextWatcher(this));
        heightInInput.addTextChangedListener(new HeightInTextWatcher(this));
        weightKgInput.addTextChangedListener(new WeightKgTextWatcher(this));
        weightLbInput.addTextChangedListener(new WeightLbTextWatcher(this));
        weightStInput.addTextChangedListener(new WeightStTextWatcher(this));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
