package com.quamerel.daycountdownreminder;

import android.app.Activity;

/**
 * Screen transitions shared by the activities. The enter pair is set before setContentView, the
 * exit pair right after finish.
 */
public class AppConstants {

    public static void overridePendingTransitionEnter(Activity activity) {
        try {
            activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void overridePendingTransitionExit(Activity activity) {
        try {
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
