/*
 * Hands each animation frame's value to the TimerView as its sweep angle; the animator must
 * produce Float values or the cast throws.
 */
package com.VelroVel.Gym.Home.Workout;

import android.animation.ValueAnimator;

	class TimerUpdateListener implements ValueAnimator.AnimatorUpdateListener {		
		TimerView timerView;
		
		TimerUpdateListener(TimerView tv) {
			timerView = tv;
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			timerView.setSweepAngle((Float)animation.getAnimatedValue());
		}
	};
