// Stand-in for the Google Mobile Ads SDK, an ad service (plain here, no ads exist), so
// this listener is answered at once by MobileAds.initialize.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
