/*
 * Draws BAR_COUNT bars whose heights are fractions of the view height, from 0.2 at rest up to at
 * most 1.
 */
package com.prisanex.hot.tik.ringtone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Bars that jump while a ring plays: startAnimation redraws them with new heights every 100 ms
 * until stopAnimation.
 */
public class BarGraphView extends View {

    public static final int BAR_COUNT = 16;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Random random = new Random();
    public final float[] heights = new float[BAR_COUNT];
    public boolean animating;

    /**
     * Reposts itself every 100 ms; the animating check ends the chain even when a post is already
     * queued.
     */
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            for (int i = 0; i < BAR_COUNT; i++) {
                // Each height is 0.2 plus up to 0.8, so a bar never drops below a fifth of the
                // view.
                heights[i] = 0.2f + random.nextFloat() * 0.8f;
            }
            invalidate();
            postDelayed(this, 100);
        }
    };

    public BarGraphView(Context context) {
        this(context, null);
    }

    public BarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF3F51B5"));
        for (int i = 0; i < BAR_COUNT; i++) {
            heights[i] = 0.2f;
        }
    }

    public void startAnimation() {
        // This guard stops a second tick chain from starting, which would double the refresh rate.
        if (animating) {
            return;
        }
        animating = true;
        post(tick);
    }

    public void stopAnimation() {
        animating = false;
        removeCallbacks(tick);
        // Resets every bar to the resting height and redraws once; detaching, by contrast, stops
        // the bars but keeps their last heights.
        for (int i = 0; i < BAR_COUNT; i++) {
            heights[i] = 0.2f;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = getWidth() / (float) BAR_COUNT;
        float h = getHeight();
        for (int i = 0; i < BAR_COUNT; i++) {
            // Each bar fills the middle 60% of its slot: a width of 320 gives a slot of 20, and
            // bar 0 runs from x 4 to x 16.
            float left = i * slot + slot * 0.2f;
            // Bars grow up from the bottom edge: a height of 0.5 on a 100 px view starts at y 50.
            canvas.drawRect(left, h - h * heights[i], left + slot * 0.6f, h, paint);
        }
    }
}
