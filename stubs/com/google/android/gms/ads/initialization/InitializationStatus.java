// Stand-in for the Google Mobile Ads SDK, an ad service (plain here, no ads exist), so
// the initialization status carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
