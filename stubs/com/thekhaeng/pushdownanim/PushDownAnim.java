// Stand-in for the PushDownAnim library, which no registry serves: shrinks views while they
// are pressed and forwards clicks, holding only the members the app calls.
package com.thekhaeng.pushdownanim;

import android.animation.TimeInterpolator;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PushDownAnim implements PushDown {
    public static final TimeInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public static final int MODE_SCALE = 0;
    public static final int MODE_STATIC_DP = 1;

    public View[] views;
    public int mode = MODE_SCALE;
    public float scale = 0.97f;
    public long durationPush = 50;
    public long durationRelease = 125;
    public TimeInterpolator interpolatorPush = DEFAULT_INTERPOLATOR;
    public TimeInterpolator interpolatorRelease = DEFAULT_INTERPOLATOR;

    private PushDownAnim(View... views) {
        this.views = views;
        for (View view : views) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_DOWN) {
                        float factor = pressedFactor(v);
                        v.animate().cancel();
                        v.animate().scaleX(factor).scaleY(factor)
                                .setDuration(durationPush).setInterpolator(interpolatorPush).start();
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        v.animate().cancel();
                        v.animate().scaleX(1f).scaleY(1f)
                                .setDuration(durationRelease).setInterpolator(interpolatorRelease).start();
                    }
                    return false;
                }
            });
        }
    }

    public static PushDown setPushDownAnimTo(View... views) {
        return new PushDownAnim(views);
    }

    private float pressedFactor(View v) {
        if (mode == MODE_STATIC_DP) {
            int width = v.getWidth();
            if (width == 0) return 1f;
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scale,
                    v.getResources().getDisplayMetrics());
            return 1f - (2f * px) / width;
        }
        return scale;
    }

    @Override
    public PushDown setScale(int mode, float scale) {
        this.mode = mode;
        this.scale = scale;
        return this;
    }

    @Override
    public PushDown setDurationPush(long duration) {
        durationPush = duration;
        return this;
    }

    @Override
    public PushDown setDurationRelease(long duration) {
        durationRelease = duration;
        return this;
    }

    @Override
    public PushDown setInterpolatorPush(TimeInterpolator interpolator) {
        interpolatorPush = interpolator;
        return this;
    }

    @Override
    public PushDown setInterpolatorRelease(TimeInterpolator interpolator) {
        interpolatorRelease = interpolator;
        return this;
    }

    @Override
    public PushDown setOnClickListener(View.OnClickListener listener) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
        return this;
    }
}
