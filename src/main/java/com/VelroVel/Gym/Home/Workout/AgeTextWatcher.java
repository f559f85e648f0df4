/*
 * Listener for the age field that hands each edit to its fragment once the edit is complete; the
 * before and on callbacks do nothing.
 */
package com.VelroVel.Gym.Home.Workout;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes BMI and body fat after the age changes.
 */
class AgeTextWatcher implements TextWatcher {
    final BmiCalculatorFragment fragment;

    AgeTextWatcher(BmiCalculatorFragment pFragment) {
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
        // Ideal weight is not redone here, unlike in the height watchers.
        fragment.updateBmiAndFat();
    }
}
