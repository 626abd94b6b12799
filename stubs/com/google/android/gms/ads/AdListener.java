/*
 * Stand-in for Google Mobile Ads (play-services-ads 20+, not served; ads are a service that is not
 * rebuilt here). Only the members the app calls: no ad is ever loaded, every load reports "no fill"
 * to the app's own listener on the main thread.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
