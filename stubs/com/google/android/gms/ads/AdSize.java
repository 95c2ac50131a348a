// Stand-in for the Google Mobile Ads SDK, an ad service (plain here, no ads exist), so
// a size is just a width and a height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public int width;
    public int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
