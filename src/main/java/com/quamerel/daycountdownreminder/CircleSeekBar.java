/*
 * Draws a circular progress ring in a square at the view's top-left corner, sized by the view's
 * shorter side. The setters store max, progress or the thumb and call invalidate, and onDraw reads
 * them back. getSweepAngle turns progress into degrees, the arc is drawn clockwise from the top,
 * and the thumb is centred where the arc ends. setProgressDisplayAndInvalidate also tells the
 * listener before the redraw.
 */
package com.quamerel.daycountdownreminder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress of a habit: a track, an arc from twelve o'clock for progress against max, and
 * the thumb drawable where the arc ends.
 */
public class CircleSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onChanged(CircleSeekBar seekbar, int progress);
    }

    public OnSeekBarChangeListener seekBarChangeListener;
    public Drawable thumbDrawable;
    public int max = 100;
    public int progress = 0;
    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF arcRect = new RectF();

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths are in dp, scaled by density: at density 2 the track is 12 pixels wide and
        // the progress stroke 20.
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setColor(Color.parseColor("#59FFFFFF"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(10 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public void setSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.seekBarChangeListener = listener;
    }

    public void setThumbDrawable(Drawable drawable) {
        this.thumbDrawable = drawable;
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * The listener is called for every value set here, including a value equal to the current
     * progress.
     */
    public void setProgressDisplayAndInvalidate(int progress) {
        this.progress = progress;
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onChanged(this, progress);
        }
        invalidate();
    }

    /**
     * The angle of the arc's end, in degrees clockwise from twelve o'clock; a progress above max
     * shows a full circle.
     */
    public float getSweepAngle() {
        // Guards the division below; a max of zero or less draws no arc.
        if (max <= 0) {
            return 0;
        }
        // Example: progress 25 of max 100 gives 90 degrees, and progress 150 is clamped to 100 and
        // gives 360. A negative progress gives a negative sweep.
        return 360f * Math.min(progress, max) / max;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A drawable with no intrinsic width reports -1, which is clamped to 0 so the thumb takes
        // no room.
        int thumbSize = thumbDrawable == null ? 0 : Math.max(thumbDrawable.getIntrinsicWidth(), 0);
        // The inset is half of the wider of the progress stroke and the thumb, so both stay inside
        // the bounds: a 20 pixel stroke and a 48 pixel thumb give an inset of 24.
        float inset = Math.max(progressPaint.getStrokeWidth(), thumbSize) / 2f;
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(inset, inset, size - inset, size - inset);
        canvas.drawOval(arcRect, trackPaint);
        float sweep = getSweepAngle();
        canvas.drawArc(arcRect, -90, sweep, false, progressPaint);
        if (thumbDrawable != null) {
            // Subtracting 90 moves zero degrees from three o'clock, where the canvas measures
            // angles, to twelve o'clock, matching the arc's start at -90. At a sweep of 90 the
            // thumb sits at three o'clock.
            double angle = Math.toRadians(sweep - 90);
            float radius = arcRect.width() / 2f;
            int cx = (int) (arcRect.centerX() + radius * Math.cos(angle));
            int cy = (int) (arcRect.centerY() + radius * Math.sin(angle));
            // Integer halving drops a pixel for odd sizes, so a 25 pixel thumb gets 24 pixel
            // bounds.
            thumbDrawable.setBounds(cx - thumbSize / 2, cy - thumbSize / 2, cx + thumbSize / 2, cy + thumbSize / 2);
            thumbDrawable.draw(canvas);
        }
    }
}
