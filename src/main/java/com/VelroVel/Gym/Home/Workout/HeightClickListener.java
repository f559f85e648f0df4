/*
 * Click handler that opens the BMI fragment's picker dialog in mode 2 with its height options.
 */
package com.VelroVel.Gym.Home.Workout;

import android.view.View;

	class HeightClickListener implements View.OnClickListener {
		BmiCalculatorFragment activity;

		HeightClickListener(BmiCalculatorFragment mActivity) {
			activity = mActivity;
		}

		@Override
		public void onClick(View view) {
			activity.showPickerDialog(2, activity.heightOptions);
		}
	};
