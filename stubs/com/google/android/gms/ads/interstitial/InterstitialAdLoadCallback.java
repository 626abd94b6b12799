/*
 * Stand-in for Google Mobile Ads (play-services-ads 20+, not served; ads are a service that is not
 * rebuilt here). Only the members the app calls: no ad is ever loaded, every load reports "no fill"
 * to the app's own listener on the main thread.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
