/*
 * Click handler that opens the BMI fragment's picker dialog in mode 1 with its gender options.
 */
package com.VelroVel.Gym.Home.Workout;

import android.view.View;

	class GenderClickListener implements View.OnClickListener {
		BmiCalculatorFragment activity;
		
		GenderClickListener(BmiCalculatorFragment mActivity) {
			activity = mActivity;
		}

		@Override
		public void onClick(View view) {
			activity.showPickerDialog(1, activity.genderOptions);
		}
	};
