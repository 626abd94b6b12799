/*
 * Loads and shows a single AdMob interstitial held in shared singleton state, with caps and gates
 * kept in default preferences. loadInterstCustom requests an ad only when none is cached or
 * loading and the show-cap, Play Store, first-open and emulator checks pass. showInterstcustom
 * checks the cap, a minimum interval and the no-ad purchase before showing. The caller's
 * continuation is stored in onAdResultLocal and runs when the ad closes, fails or is skipped;
 * dismissal also preloads the next ad.
 */
package com.altetix.weather.forecast.live.widget.ads

import android.annotation.SuppressLint
import android.app.Activity
import app.prefs.AppSettings
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import app.common.Analytics
import app.common.AppInfoUtils

@SuppressLint("StaticFieldLeak")
object InterstInstance {
    /**
     * Holds the latest caller's continuation. Each show call replaces it, and tryNewAdResultLocal
     * resets it to a no-op after running it.
     */
    var onAdResultLocal: () -> Unit = {}
    var activityLocal: Activity? = null
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Together with mInterstitialAd, this keeps at most one request in flight and one ad cached.
     */
    private var mAdIsLoading = false

    /**
     * Drops the cached ad and the pending continuation; mAdIsLoading is left as it is.
     */
    fun destoryInterstcustom() {
        mInterstitialAd = null
        onAdResultLocal = {}
    }

    fun loadInterstCustom(activity: Activity) {
        activityLocal = activity
        val showAdsTime = SpUtils.factory.default.getIntValue("key_show_times_inter", 0)
        // This is the same cap as in showInterstcustom: once key_show_times_inter exceeds 20, that
        // is after the 21st recorded show, no more ads are requested.
        if (showAdsTime > 20) {
            return
        }
        val enableInter = AppInfoUtils.Companion().isPlayStoreInstalled(activity)
        if (!enableInter) {
            return
        }

        // Skips loading on the first opening (open count 0 or 1) while the first-show flag, which
        // defaults to true, is still set.
        if (AppSettings.OpenCountPrefs.INSTANCE.getOpenCount() <= 1 &&
            SpUtils.factory.default.getBooleanValue("sp_fire_intitial_show_new_first", true)
        ) {
            return
        }
        if (AppInfoUtils.Companion().isEmulator()) {
            return
        }

        if (!mAdIsLoading && mInterstitialAd == null) {
            mAdIsLoading = true
            try {
                if (!IapManager.instance.loadNoAd()) {
                    val adRequest = AdRequest.Builder().build()
                    val adUnitID = activity.resources.getString(R.string.str_admob_interstitial_id)
                    InterstitialAd.load(
                        activity,
                        adUnitID,
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                try {
                                    Analytics.INSTANCE.logEvent(
                                        "TryNewInterMob" + adError.code + adError.message, null
                                    )
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                Analytics.INSTANCE.logEvent("TryNewInterMobonAdFailedToLoad", null)
                                mInterstitialAd = null
                                // Clearing the flag lets a later call retry the load.
                                mAdIsLoading = false
                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                Analytics.INSTANCE.logEvent("TryNewInterMobonAdLoaded", null)
                                mInterstitialAd = interstitialAd
                                mAdIsLoading = false
                            }
                        })
                }
            } catch (e: Throwable) {
                mAdIsLoading = false
                e.printStackTrace()
                Analytics.INSTANCE.logEvent("mmLoadE" + e.message, null)
            }
        }
    }

    fun showInterstcustom(activity: Activity, onAdResult: () -> Unit = {}) {
        try {
            onAdResultLocal = onAdResult

            val showTimes = SpUtils.factory.default.getIntValue("key_show_times_inter", 0)
            if (showTimes > 20) {
                return onAdResult()
            }
            // Skip when the last interstitial was shown within the configured interval
            val showTime = SpUtils.factory.default.getLongValue(
                "sp_fire_intitiald_time", 60L * 1000L
            )
            // Example: with the default 60000 ms interval and a last show at T, a call at T+45000
            // gives 45000 <= 60000 and is skipped. With no stored timestamp, the elapsed value is
            // the whole current time, so the first call passes.
            val timenow = System.currentTimeMillis() - SpUtils.factory.default.getLongValue(
                "sp_fire_intitiald_time_LOCAL", 0L
            )
            if (timenow <= showTime) {
                Analytics.INSTANCE.logEvent("mmTimeout", null)
                return onAdResultLocal()
            }
            // The timestamp is stored before the no-ad and ad-availability checks. Any call that
            // gets this far restarts the interval, even if no ad is then shown.
            SpUtils.factory.default.putLongValue(
                "sp_fire_intitiald_time_LOCAL",
                System.currentTimeMillis(), false
            )


            if (IapManager.instance.loadNoAd()) {
                Analytics.INSTANCE.logEvent("mmVip", null)
                return onAdResultLocal()
            }

            if (mInterstitialAd != null) {
                mInterstitialAd?.fullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        // After dismissal, the next ad is preloaded before the continuation runs.
                        override fun onAdDismissedFullScreenContent() {
                            mInterstitialAd = null
                            loadInterstCustom(activity)
                            tryNewAdResultLocal()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            mInterstitialAd = null
                            tryNewAdResultLocal()
                        }

                        // The show counter rises here, when the ad is displayed, not when it
                        // loads; it feeds the cap of 20 checked above.
                        override fun onAdShowedFullScreenContent() {
                            Analytics.INSTANCE.logEvent("TryNewInterMobShow${"type"}show", null)
                            val showTimes =
                                SpUtils.factory.default.getIntValue("key_show_times_inter", 0)
                            SpUtils.factory.default.putIntValue(
                                "key_show_times_inter",
                                showTimes + 1, false
                            )
                        }
                    }
                mInterstitialAd?.show(activity)
            } else {
                tryNewAdResultLocal()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            onAdResultLocal()
        }
    }

    /**
     * Running the continuation and then resetting it means a continuation run through this method
     * fires only once, even if several ad callbacks follow.
     */
    fun tryNewAdResultLocal() {
        onAdResultLocal()
        onAdResultLocal = {}
    }


}
