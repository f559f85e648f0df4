/*
 * Click handler that opens the BMI fragment's picker dialog in mode 3 with its weight options.
 */
package com.VelroVel.Gym.Home.Workout;

import android.view.View;

	class WeightClickListener implements View.OnClickListener {
		BmiCalculatorFragment activity;
		
		WeightClickListener(BmiCalculatorFragment mActivity) {
			activity = mActivity;
		}

		@Override
		public void onClick(View view) {
			activity.showPickerDialog(3, activity.weightOptions);
		}
	};
