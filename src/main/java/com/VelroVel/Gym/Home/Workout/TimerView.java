/*
 * Draws a square ring that fills clockwise from the top as a countdown advances. startCountdown
 * runs a linear 0-to-1 animator over the given number of seconds and passes its updates to a
 * TimerUpdateListener built with this view. setSweepAngle turns a fraction into degrees and
 * redraws. Drawing goes into a private bitmap: onSizeChanged creates it and computes the bounds,
 * and onDraw paints a wedge and clears its middle to leave a ring.
 */
package com.VelroVel.Gym.Home.Workout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.concurrent.TimeUnit;

public class TimerView extends View {


    private ValueAnimator animator;
    private Canvas canvas;
    private RectF outerBounds;
    private RectF innerBounds;
    private float sweepAngle;
    private Paint arcPaint;
    private Paint clearPaint;

    private Bitmap bitmap;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Default arc color used when no attributes are supplied at all.
        int arcColor = Color.RED;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TimerView);
            if (a != null) {
                // Falls back to opaque red when the attribute is absent.
                arcColor = a.getColor(R.styleable.TimerView_circleColor, Color.RED);
                a.recycle();
            }
        }

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(arcColor);

        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.TRANSPARENT);
        // CLEAR mode erases pixels to transparency, which is why the ring is drawn into the view's
        // own bitmap, where erasing affects only this view.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Example: 0.25 gives 90 degrees, a quarter ring, and 1 gives a full circle.
     */
    void setSweepAngle(float fraction) {
        sweepAngle = 360 * fraction;
        invalidate();
    }

    private void updateBounds() {
        // Ring thickness is 6% of the width on each side: a 200-pixel view has a 12-pixel ring and
        // an inner oval 176 pixels across.
        float outerMargin = getWidth() * 0.06f;
        outerBounds = new RectF(0, 0, getWidth(), getHeight());
        innerBounds = new RectF(
                outerBounds.left + outerMargin,
                outerBounds.top + outerMargin,
                outerBounds.right - outerMargin,
                outerBounds.bottom - outerMargin);

        invalidate();
    }

    /**
     * Resets to an empty ring only when an animation was running; a finished or absent animator is
     * left alone.
     */
    public void cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
            setSweepAngle(0);
        }
    }

    /**
     * Cancels any running countdown first so that two animators never drive the ring at once.
     * Example: 15 seconds gives a 15000 ms animation whose value rises evenly from 0 to 1.
     */
    public void startCountdown(int seconds) {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(TimeUnit.SECONDS.toMillis(seconds));
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new TimerUpdateListener(this));
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bitmap and its canvas, which onDraw relies on, are rebuilt only when the size
        // actually changes.
        if (w != oldw || h != oldh) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.TRANSPARENT);
            canvas = new Canvas(bitmap);
        }

        super.onSizeChanged(w, h, oldw, oldh);

        updateBounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clears the whole bitmap each frame so a smaller sweep leaves no earlier wedge behind.
        // The wedge starts at 270 degrees, which is 12 o'clock in canvas angles, and sweeps
        // clockwise; drawing the inner oval with the clearing paint then hollows it into a ring.
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (sweepAngle > 0) {
            this.canvas.drawArc(outerBounds, 270, sweepAngle, true, arcPaint);
            this.canvas.drawOval(innerBounds, clearPaint);
        }
        // Copies the finished bitmap onto the view's canvas; with a zero sweep the bitmap is fully
        // transparent.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    // Measures with the width spec for both dimensions so the view stays square.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
