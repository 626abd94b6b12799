/*
 * Stand-in for Google Mobile Ads (play-services-ads 20+, not served; ads are a service that is not
 * rebuilt here). Only the members the app calls: no ad is ever loaded, every load reports "no fill"
 * to the app's own listener on the main thread.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
