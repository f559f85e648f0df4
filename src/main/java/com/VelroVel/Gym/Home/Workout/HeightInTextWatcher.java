package com.VelroVel.Gym.Home.Workout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes BMI, body fat and ideal weight after the inches of the height change.
 */
class HeightInTextWatcher implements TextWatcher {
    final BmiCalculatorFragment fragment;

    HeightInTextWatcher(BmiCalculatorFragment pFragment) {
        this.fragment = pFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.updateBmiAndFat();
        fragment.updateIdealWeight();
    }
}
