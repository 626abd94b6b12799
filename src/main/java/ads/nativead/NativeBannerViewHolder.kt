/*
 * Loads, filters and shows an AdMob native ad inside a weather footer holder. Construction builds
 * one AdLoader whose callback passes each loaded NativeAd to onNativeAdLoaded. That method keeps a
 * single ad in nativeAd and renders it through bindNativeAd. onBind runs a chain of gates before
 * it schedules the request 100 ms later. The no-ads purchase state is observed so the ad is
 * cleared once it turns true, and onViewRecycled destroys the held ad.
 */
package ads.nativead

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ads.ConsentInstance
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import app.common.Analytics
import app.common.AppInfoUtils
import app.common.Fragments
import app.common.ExtsKt
import app.ui.binding.AdmobBannerItemBinding
import app.map.VipFeatureDialog
import com.bumptech.glide.request.RequestOptions
import app.prefs.AppSettings
import android.os.Looper
import app.android.ext.SafeRunner
import app.home.WeatherViewModel

class NativeBannerViewHolder(
    val binding: AdmobBannerItemBinding,
    val viewModel: WeatherViewModel,
    val activity: Activity,
) :
    WeatherFooterHolder(binding.root) {

    /**
     * The ad currently bound to this holder. It is replaced in onNativeAdLoaded and destroyed in
     * onViewRecycled.
     */
    var nativeAd: NativeAd? = null
    /**
     * Assigned only if the builder inside init succeeds. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adLoader: AdLoader

    companion object {

        /**
         * Runs on each change of the no-ads state, but only a true value acts: it empties the ad
         * container and calls hideAd. Failures are printed, not rethrown.
         */
        private fun onShowAdsChanged(
            it: LifecycleOwner,
            noAds: NativeBannerViewHolder,
            show: Boolean,
        ) {
            if (!show) return
            runCatching {
                noAds.binding.amAdContainer.removeAllViews()
                noAds.hideAd()
            }.onFailure { it.printStackTrace() }
        }

        /**
         * Starts the request on the holder's shared loader and logs two load events. Results
         * arrive later in onNativeAdLoaded or onAdFailedToLoad.
         */
        private fun loadAdRequest(
            noAdHolder: NativeBannerViewHolder,
            adRequest: AdRequest,
        ) {
            noAdHolder.adLoader.loadAd(adRequest)
            Analytics.INSTANCE.logEventWithParam("BannerLoadAd", null, null)
            Analytics.INSTANCE.logEventWithParam("BannerLoadtypeload", null, null)
        }

        private fun onNativeAdLoaded(
            noAds: NativeBannerViewHolder,
            it: NativeAd,
        ) {
            // An ad that arrives after the activity is gone or being recreated is destroyed at
            // once, so it is never bound to views of a dead activity.
            if (noAds.activity.isDestroyed || noAds.activity.isFinishing || noAds.activity.isChangingConfigurations) {
                it.destroy()
                return
            }
            // Destroying the previous ad before storing the new one keeps at most one live ad per
            // holder.
            noAds.nativeAd?.destroy()
            noAds.nativeAd = it

            // Only show the ad once the loader has finished loading
            if (noAds.adLoader.isLoading) {
                Analytics.INSTANCE.logEventWithParam("BannerLoadertypeloading", null, null)
            } else {
                Analytics.INSTANCE.logEventWithParam("BannerLoadertypeshow", null, null)
                noAds.showAd()
                noAds.bindNativeAd(it, true)
                // Counts each displayed ad. onBind stops loading once this exceeds 30, so a count
                // of 30 still allows one more load and show, reaching 31, after which no further
                // requests are made.
                val showTimes = SpUtils.factory.default.getIntValue("key_show_times_native", 0)
                SpUtils.factory.default.putIntValue("key_show_times_native", showTimes + 1, false)
            }
        }
    }


    init {
        runCatching {
            // Observation starts only when lastLocationData is non-null. It serves as the
            // LifecycleOwner, so the observer follows its lifecycle.
            viewModel.lastLocationData?.let { locationData ->
                IapManager.noAdState.observe(locationData) {
                    onShowAdsChanged(locationData, this, it)
                }
            }
            // Taps are passed through a 200 ms delay listener and open VipFeatureDialog. The cast
            // assumes the host activity is MainActivity.
            ExtsKt.setOnClickDelayListener(binding.tvRemoveAd, 200L) {
                (activity as MainActivity).supportFragmentManager?.let {
                    Fragments.INSTANCE.showDialog(VipFeatureDialog::class.java, it, null, null, null)
                }
            }

            runCatching {
                val videoOptions = VideoOptions.Builder()
                    .setStartMuted(true)
                    .build()

                val adOptions =
                    NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build()

                // The ad unit id comes from a string resource, and video ads in the loaded native
                // ad start muted.
                adLoader = AdLoader
                    .Builder(
                        ExtsKt.getViewContext(this),
                        ExtsKt.getViewContext(this).resources.getString(R.string.str_admob_native_banner)
                    ).forNativeAd {
                        onNativeAdLoaded(this, it)
                    }.withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            super.onAdFailedToLoad(error)
                            // The event name joins the error code and message, e.g. code 3 yields
                            // "BannerE3" followed by the message text.
                            Analytics.INSTANCE.logEventWithParam("BannerE" + error.code + error.message, null, null)
                            // Hiding the container on failure leaves no empty ad slot in the list.
                            runCatching { binding.amAdContainer?.visibility = View.GONE }
                                .onFailure { it.printStackTrace() }
                        }
                    })
                    .withNativeAdOptions(
                        adOptions
                    )
                    .build()


            }.onFailure { it.printStackTrace() }
        }.onFailure { it.printStackTrace() }
    }


    /**
     * Releases the held ad before the superclass handles recycling; any exception is only printed.
     */
    override fun onViewRecycled() {
        runCatching {
            try {
                nativeAd?.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }.onFailure { it.printStackTrace() }
        super.onViewRecycled()
    }

    override fun onBind() {
        super.onBind()
        runCatching {
            // The gates run in order: a no-ads purchase hides the ad; then a missing Play Store,
            // an emulator, an open count of at most one, no ad consent or more than 30 shows each
            // return without loading.
            if (IapManager.instance.loadNoAd()) {
                hideAd()
                return
            }
            val adRequest = AdRequest.Builder().build()

            if (!AppInfoUtils.Companion().isPlayStoreInstalled(activity)) {
                Analytics.INSTANCE.logEventWithParam("BannerLoadtypenogp", null, null)
                return
            }
            if (AppInfoUtils.Companion().isEmulator()
            ) {
                Analytics.INSTANCE.logEventWithParam("newInterstEmu", null, null)
                return
            }
            // An open count of 1 skips loading, while a count of 2 passes this gate.
            if (AppSettings.OpenCountPrefs.INSTANCE.openCount <= 1) {
                Analytics.INSTANCE.logEventWithParam("BannerLoadtypelessone", null, null)
                return
            }
            if (!ConsentInstance.getInstance(activity)
                    .canRequestAds
            ) {
                return
            }
            // Stop requesting once the native ad has been shown more than 30 times
            val showTimes = SpUtils.factory.default.getIntValue("key_show_times_native", 0)
            if (showTimes > 30) {
                return
            }
            // The request is posted to the current thread's Looper after 100 ms, so it runs after
            // this runCatching block has returned.
            SafeRunner.runDelayed({ loadAdRequest(this, adRequest) }, 100L, Looper.myLooper())
        }.onFailure {
            it.printStackTrace()
            // The exception message is sent as the "type" parameter.
            Analytics.INSTANCE.logEventWithParam("BannerLoaderro", "type", it.message)
        }
    }


    /**
     * A null ad does nothing. The asset views are registered on the native ad view and filled
     * before setNativeAd is called. hasMedia switches the icon to a circle crop that skips Glide's
     * memory cache.
     */
    fun bindNativeAd(ad: NativeAd?, hasMedia: Boolean) {
        ad ?: return
        runCatching {
            binding.apply {
                amUnifiedNativeAdView.headlineView = amTitle
                amUnifiedNativeAdView.bodyView = amContent
                amUnifiedNativeAdView.callToActionView = amAction
                amUnifiedNativeAdView.iconView = amIcon

                amUnifiedNativeAdView.headlineView?.let { (it as TextView).text = ad.headline }
                amUnifiedNativeAdView.bodyView?.let { (it as TextView).text = ad.body }
                amUnifiedNativeAdView.callToActionView?.let { (it as TextView).text = ad.callToAction }
                amUnifiedNativeAdView.iconView?.let { iconView ->
                    if (ad.icon != null) {
                        amUnifiedNativeAdView?.iconView?.visibility = View.VISIBLE
                        Glide.with(iconView)
                            .load(
                                ad.icon!!.drawable
                            ).let { request ->
                                if (hasMedia) request.apply(RequestOptions.circleCropTransform().skipMemoryCache(true)) else request
                            }.into(amUnifiedNativeAdView.iconView as ImageView)
                    } else {
                        // Without an icon, the ad's first image is used in the icon view. With no
                        // images either, the icon view is left unchanged.
                        val item = ad.images.firstOrNull()
                        item?.let {
                            amUnifiedNativeAdView?.iconView?.visibility = View.VISIBLE
                            (Glide.with(iconView.context)
                                .load(
                                    item.drawable
                                )).let { request ->
                                if (hasMedia) request.apply(RequestOptions.circleCropTransform().skipMemoryCache(true)) else request
                            }.into(amUnifiedNativeAdView.iconView as ImageView)
                        }
                    }

                }
                amUnifiedNativeAdView.advertiserView?.let {
                    // A missing advertiser falls back to the headline, so the view is never left
                    // showing a previous ad's text.
                    if (ad.advertiser != null)
                        (it as TextView).text = ad.advertiser
                    else (it as TextView).text = ad.headline
                    amUnifiedNativeAdView?.advertiserView?.visibility = View.VISIBLE
                }

                // Called after every asset view is set, as the native ad view needs them
                // registered to attribute clicks and impressions.
                amUnifiedNativeAdView.setNativeAd(ad)
            }
            // The container becomes visible only if binding finished; an exception above skips
            // this step.
            runCatching { binding.amAdContainer?.visibility = View.VISIBLE }
                .onFailure { it.printStackTrace() }

        }.onFailure {
            it.printStackTrace()
        }
    }

}
