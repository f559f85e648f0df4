/*
 * Applies a choice made in the BMI fragment's picker dialog, whose mode says what is picked: 1
 * gender, 2 height unit, anything else weight unit. The checked button's position in the radio
 * group becomes the new index, and only when it differs from the last applied index does the
 * fragment update results, swap the unit image and switch input fields. Results that no longer
 * match the new unit are reset to "?", and the fields of the old unit are emptied. The dialog is
 * dismissed in every case, even when nothing changed.
 */
package com.VelroVel.Gym.Home.Workout;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

	class UnitRadioListener implements RadioGroup.OnCheckedChangeListener {
		BmiCalculatorFragment activity;
		int pickerType;
		Dialog dialog;
		
		UnitRadioListener(BmiCalculatorFragment mActivity, int type, Dialog pickerDialog) {
			activity = mActivity;
			pickerType = type;
			dialog = pickerDialog;
		}
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// The stored index is the button's position among the group's children, not its view
			// id, so index 0 is always the first button shown.
			RadioButton checkBtn = (RadioButton)group.findViewById(checkedId);			
			if(pickerType == 1) {
				// change male/female
				activity.genderIndex = activity.unitRadioGroup.indexOfChild(checkBtn);
				// appliedGenderIndex holds the last applied choice, so picking the same
				// gender again changes nothing.
				if(activity.appliedGenderIndex != activity.genderIndex) {					
					// Gender changes keep every input, so the results are recalculated instead of
					// being blanked.
					activity.updateBmiAndFat();
					activity.updateIdealWeight();
					activity.appliedGenderIndex = activity.genderIndex;
					if(activity.genderIndex == 0)
						activity.genderImage.setImageResource(R.drawable.gender_m);
					else
						activity.genderImage.setImageResource(R.drawable.gender_f);
				}
			} else if(pickerType == 2) {
				// change cm/feet-inch
				activity.heightUnitIndex = activity.unitRadioGroup.indexOfChild(checkBtn);
				if(activity.appliedHeightUnitIndex != activity.heightUnitIndex) {
					// Switching height unit empties the old unit's entries, so every result is
					// reset to "?" until a new height is typed.
					activity.bmiText.setText("?");
					activity.idealWeightKgText.setText("?");
					activity.idealWeightLbText.setText("?");
					activity.bodyFatText.setText("?");
					activity.appliedHeightUnitIndex = activity.heightUnitIndex;
					// Index 0 is centimetres with one field; any other index is feet and inches
					// with two fields.
					if(activity.heightUnitIndex == 0) {						
						activity.heightImage.setImageResource(R.drawable.btn_cm);
						activity.heightCmInput.setVisibility(View.VISIBLE);
						activity.heightCmInput.requestFocus();
						activity.heightFtInput.setVisibility(View.GONE);
						activity.heightFtInput.getText().clear();
						activity.heightInInput.setVisibility(View.GONE);
						activity.heightInInput.getText().clear();
					} else {
						activity.heightImage.setImageResource(R.drawable.btn_ft_in);
						activity.heightCmInput.setVisibility(View.GONE);
						activity.heightCmInput.getText().clear();
						activity.heightFtInput.setVisibility(View.VISIBLE);
						activity.heightFtInput.requestFocus();
						activity.heightInInput.setVisibility(View.VISIBLE);						
					}
				}				
			} else {
				// change kg/lb/st-lb
				activity.weightUnitIndex = activity.unitRadioGroup.indexOfChild(checkBtn);
				// BMI and body fat are blanked while ideal weight is recalculated, because the
				// weight inputs of the old unit get emptied below.
				if(activity.appliedWeightUnitIndex != activity.weightUnitIndex) {					
					activity.bmiText.setText("?");
					activity.bodyFatText.setText("?");					
					activity.updateIdealWeight();
					activity.appliedWeightUnitIndex = activity.weightUnitIndex;
					// Index 0 shows the kg field, 1 the lb field, and anything else stone plus
					// pounds; hidden fields are emptied.
					if(activity.weightUnitIndex == 0) {
						activity.weightImage.setImageResource(R.drawable.btn_kg);
						activity.weightKgInput.setVisibility(View.VISIBLE);
						activity.weightKgInput.requestFocus();
						activity.weightLbInput.setVisibility(View.GONE);
						activity.weightLbInput.getText().clear();
						activity.weightStInput.setVisibility(View.GONE);
						activity.weightStInput.getText().clear();
					} else if(activity.weightUnitIndex == 1) {
						activity.weightImage.setImageResource(R.drawable.btn_lb);
						activity.weightKgInput.setVisibility(View.GONE);
						activity.weightKgInput.getText().clear();
						activity.weightLbInput.setVisibility(View.VISIBLE);
						activity.weightLbInput.requestFocus();
						activity.weightStInput.setVisibility(View.GONE);
						activity.weightStInput.getText().clear();
					} else {
						activity.weightImage.setImageResource(R.drawable.btn_st_lb);
						activity.weightKgInput.setVisibility(View.GONE);
						activity.weightKgInput.getText().clear();
						// The lb field stays visible as the pounds part but is emptied, so a value
						// typed in plain-lb mode is not carried over.
						activity.weightLbInput.setVisibility(View.VISIBLE);
						activity.weightLbInput.getText().clear();
						activity.weightStInput.setVisibility(View.VISIBLE);
						activity.weightStInput.requestFocus();
					}					
				}
			}			
			dialog.dismiss();
		}
	};
