// Stand-in for the PushDownAnim library, which no registry serves: the chainable settings a
// pushed-down view animation takes, holding only the members the app calls.
package com.thekhaeng.pushdownanim;

import android.animation.TimeInterpolator;
import android.view.View;

public interface PushDown {
    PushDown setScale(int mode, float scale);

    PushDown setDurationPush(long duration);

    PushDown setDurationRelease(long duration);

    PushDown setInterpolatorPush(TimeInterpolator interpolator);

    PushDown setInterpolatorRelease(TimeInterpolator interpolator);

    PushDown setOnClickListener(View.OnClickListener listener);
}
