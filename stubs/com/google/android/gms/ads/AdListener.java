// Stand-in for the Google Mobile Ads SDK, an ad service (plain here, no ads exist), so
// this listener only ever hears that a load failed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
