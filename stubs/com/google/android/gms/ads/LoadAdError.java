// Stand-in for the Google Mobile Ads SDK, an ad service (plain here, no ads exist), so
// this is the error every load answers with.
package com.google.android.gms.ads;

public class LoadAdError {
    public int code;
    public String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
