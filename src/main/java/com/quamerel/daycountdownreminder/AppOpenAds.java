/*
 * Keeps one app-open ad loaded and shows it when an activity starts. The constructor registers the
 * instance for every activity's lifecycle callbacks and starts the first load, whose callback
 * fills appOpenAd later. onActivityStarted and onActivityResumed record the activity in front,
 * onActivityDestroyed clears it only when it is that same activity, and showAdIfAvailable shows on
 * it. After each show the ad reference is dropped and a new load begins, so each loaded ad is
 * shown at most once.
 */
package com.quamerel.daycountdownreminder;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Follows the activity in front and shows a loaded app-open ad on the next activity start. With
 * the ads stand-in in stubs/ no ad ever loads, so nothing is shown.
 */
public class AppOpenAds implements Application.ActivityLifecycleCallbacks {

    public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/3419835294";
    public Application myApplication;
    public Activity currentActivity;
    public AppOpenAd appOpenAd = null;
    public boolean isShowingAd = false;

    /**
     * Callbacks begin as soon as the object registers, and fetchAd runs after that, so an activity
     * start that comes before any ad has loaded shows nothing.
     */
    public AppOpenAds(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        fetchAd();
    }

    public void fetchAd() {
        try {
            // The result arrives later through the callback below. A failure is only logged and
            // leaves appOpenAd as it was.
            AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.e("AppOpenAds", "onAdFailedToLoad: " + loadAdError.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only when no show is flagged, an ad is loaded and an activity is known. The reference
     * is cleared right after show, so the same ad is never shown twice, and fetchAd starts loading
     * the next one.
     */
    public void showAdIfAvailable() {
        if (!isShowingAd && appOpenAd != null && currentActivity != null) {
            isShowingAd = true;
            appOpenAd.show(currentActivity);
            appOpenAd = null;
            isShowingAd = false;
            fetchAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        showAdIfAvailable();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compares by identity, so destroying an activity other than the recorded one keeps the
        // recorded one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
