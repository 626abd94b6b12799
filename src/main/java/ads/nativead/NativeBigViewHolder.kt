/*
 * Shows a large AdMob native ad as a footer row of the weather list, filling the binding's views
 * from a loaded NativeAd. The constructor subscribes to the no-ad state, wires the remove-ad
 * button and builds one AdLoader. Each onVisible call passes a series of gates and then schedules
 * a load. The loaded ad comes back through onNativeAdLoaded, which keeps it in nativeAd and calls
 * populateAdView. onDestroy releases whatever ad is held.
 */
package ads.nativead

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import android.os.Looper
import app.android.ext.SafeRunner
import app.common.Analytics
import app.common.AppInfoUtils
import app.common.Fragments
import app.common.ExtsKt
import app.home.WeatherViewModel
import app.map.VipFeatureDialog
import app.prefs.AppSettings
import app.ui.binding.AdmobNativeViewHolderBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.bumptech.glide.Glide
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ads.ConsentInstance
import com.altetix.weather.forecast.live.widget.ui.home.MainActivity
import com.altetix.weather.forecast.live.widget.util.IapManager
import com.altetix.weather.forecast.live.widget.util.SpUtils
import com.bumptech.glide.request.RequestOptions

class NativeBigViewHolder(
    val binding: AdmobNativeViewHolderBinding,
    val viewModel: WeatherViewModel,
    val activity: Activity
) : WeatherFooterHolder(binding.root) {
    /**
     * Assigned at the end of the init block, only if building the loader succeeds; loadAdRequest
     * and onNativeAdLoaded both read it.
     */
    lateinit var adLoader: AdLoader
    /**
     * Holds the one ad currently owned by this holder; any earlier ad is destroyed before this is
     * replaced, and onDestroy destroys the last one.
     */
    var nativeAd: NativeAd? = null
    private var mediaViewActive = true
    /**
     * Both branches return binding.amMediaView. The first time it is null, mediaViewActive is
     * cleared, and later calls return null without reading the binding flag again.
     */
    private val mediaView: MediaView?
        get() {
            if (binding.amMediaView != null) {
                return binding.amMediaView
            }
            if (mediaViewActive) {
                if (binding.amMediaView == null) {
                    mediaViewActive = false
                }
                return binding.amMediaView
            }
            return null
        }

    init {
        kotlin.runCatching {
            viewModel.lastLocationData?.let {
                // Observed with lastLocationData as the owner, so nothing is registered when that
                // is null; a true value empties the container and hides the ad even after it is
                // shown.
                IapManager.noAdState.observe(it) { removeAd ->
                    if (removeAd) {
                        try {
                            binding.amAdContainer.removeAllViews()
                            hideAd()
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // A 200 ms click delay keeps repeated taps from stacking dialogs; the VIP dialog is
            // shown through the host activity's fragment manager.
            ExtsKt.setOnClickDelayListener(binding.tvRemoveAd, 200L) {
                (activity as MainActivity).supportFragmentManager?.let { fragm ->
                    Fragments.INSTANCE.showDialog(
                        VipFeatureDialog::class.java,
                        fragm, null, null, null
                    )
                }
            }

            // The loader is built once per holder, and onVisible only reuses it. Video starts
            // muted, and the ad unit id comes from a string resource.
            kotlin.runCatching {
                val videoOptions =
                    VideoOptions.Builder().setStartMuted(true).build()
                val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                val builder = AdLoader.Builder(ExtsKt.getViewContext(this), ExtsKt.getViewContext(this).resources.getString(R.string.str_admob_natvie_bottom))
                builder.forNativeAd { ad ->
                    onNativeAdLoaded(ad)
                }
                val ad = builder.withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        // The error code and message are joined into the event name, so each
                        // distinct failure is logged as its own event.
                        Analytics.INSTANCE.logEventWithParam("NativeE" + error.code + error.message, null, null)
                        kotlin.runCatching {
                            // A failed load collapses the whole ad container, so the footer takes
                            // no space.
                            binding.amAdContainer?.visibility = View.GONE
                        }.onFailure { e ->
                            e.printStackTrace()
                        }
                    }
                }).withNativeAdOptions(adOptions).build()
                adLoader = ad
            }.onFailure { e ->
                e.printStackTrace()
            }
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        kotlin.runCatching {
            try {
                // Releases the ad's native resources before the base class tears down the holder.
                nativeAd?.destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.onFailure { e ->
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onVisible() {
        super.onVisible()
        kotlin.runCatching {
            // Each check below returns from onVisible itself, because runCatching is inline. Order
            // matters: a no-ad purchase hides the ad, while every later gate only skips the load.
            if (IapManager.instance.loadNoAd()) {
                hideAd()
                return
            }
            val context = this.activity
            val adRequest = AdRequest.Builder().build()

            if (!AppInfoUtils.Companion().isPlayStoreInstalled(context)) {
                return
            }
            if (AppInfoUtils.Companion().isEmulator()) {
                Analytics.INSTANCE.logEventWithParam("newInterstEmu", null, null)
                return
            }
            // The first app open never loads an ad; the stored count must be at least 2.
            if (AppSettings.OpenCountPrefs.INSTANCE.openCount <= 1) {
                return
            }
            if (!ConsentInstance.getInstance(context).canRequestAds) {
                return
            }

            // This counter is raised only in onNativeAdLoaded when an ad is shown. A stored 30
            // still loads; after that show it becomes 31, and every later onVisible stops here.
            val showTimes = SpUtils.factory.default.getIntValue("key_show_times_native", 0)
            if (showTimes > 30) {
                return
            }
            // The load runs 100 ms later on the calling thread's looper, not inside onVisible.
            SafeRunner.runDelayed({ loadAdRequest(adRequest) }, 100, Looper.myLooper())
        }.onFailure { e ->
            e.printStackTrace()
        }
    }

    private fun loadAdRequest(adRequest: AdRequest) {
        adLoader.loadAd(adRequest)
        // The same load is logged twice, once with no parameter and once tagged type=load.
        Analytics.INSTANCE.logEventWithParam("NativeLoad", null, null)
        Analytics.INSTANCE.logEventWithParam("NativeLoad", "type", "load")
    }

    private fun onNativeAdLoaded(ad: NativeAd) {
        // Ads that arrive after the activity is gone or recreating are destroyed at once and never
        // stored.
        if (activity.isDestroyed || activity.isFinishing || activity.isChangingConfigurations) {
            ad.destroy()
            return
        }
        nativeAd?.destroy()
        nativeAd = ad
        // While the loader still reports isLoading, the ad is kept in nativeAd but not shown, and
        // the show counter does not move.
        if (adLoader.isLoading) {
            Analytics.INSTANCE.logEventWithParam("NativeLoader", "type", "loading")
        } else {
            Analytics.INSTANCE.logEventWithParam("NativeLoader", "type", "show")
            showAd()
            populateAdView(ad, true)
            SpUtils.factory.default
                .putIntValue(
                    "key_show_times_native",
                    SpUtils.factory.default.getIntValue("key_show_times_native", 0) + 1, false
                )
        }
    }


    /**
     * Binds the ad's assets into the unified ad view; applyOptions adds a circle crop and skips
     * Glide's memory cache for the icon. A null ad does nothing.
     */
    fun populateAdView(ad: NativeAd?, applyOptions: Boolean) {
        if (ad == null) {
            return
        }
        kotlin.runCatching {
            val unifiedNativeAdView = this.binding.amUnifiedNativeAdView
            val mediaView1 = this@NativeBigViewHolder.mediaView
            if (mediaView1 != null) {
                unifiedNativeAdView.mediaView = mediaView1
            }
            // Width is unknown until layout, so the height is set on the first layout pass with a
            // positive width. The listener then removes itself so later passes leave the size
            // alone.
            this.mediaView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        try {
                            val mediaView1x = mediaView
                            if (mediaView1x != null && mediaView1x.width > 0) {
                                mediaView1x.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // A width of 382 px gives a height of 382 / 1.91 = 200 px.
                                val layoutParams1 = mediaView1x.layoutParams
                                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                                // Keep the media view at a 1.91:1 aspect ratio
                                layoutParams1.height = (mediaView1x.width.toFloat() / 1.91f).toInt()
                                mediaView1x.layoutParams = layoutParams1
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                })
            // The asset views are registered on the ad view before the text is set, so the SDK can
            // track clicks on them.
            this.binding.amUnifiedNativeAdView.headlineView = this.binding.amTitle
            this.binding.amUnifiedNativeAdView.bodyView = this.binding.amContent
            this.binding.amUnifiedNativeAdView.callToActionView = this.binding.amAction
            this.binding.amUnifiedNativeAdView.iconView = this.binding.amIcon
            val headlineView1 = this.binding.amUnifiedNativeAdView.headlineView
            if (headlineView1 != null) {
                (headlineView1 as TextView).text = ad.headline
            }
            val bodyView1 = this.binding.amUnifiedNativeAdView.bodyView
            if (bodyView1 != null) {
                (bodyView1 as TextView).text = ad.body
            }
            val actionView = this.binding.amUnifiedNativeAdView.callToActionView
            if (actionView != null) {
                (actionView as TextView).text = ad.callToAction
            }
            val iconView1 = this.binding.amUnifiedNativeAdView.iconView
            if (iconView1 != null) {
                if (ad.icon != null) {
                    this.binding.amUnifiedNativeAdView?.iconView?.isVisible = true
                    var g = Glide.with(iconView1).load(ad.icon!!.drawable)
                    if (applyOptions) {
                        g = g.apply(RequestOptions.circleCropTransform().skipMemoryCache(true))
                    }
                    g.into((binding.amUnifiedNativeAdView.iconView as ImageView))
                } else {
                    // With no icon, the first ad image fills the icon slot; if there are no images
                    // either, the icon view is left as it was.
                    val firstImage = ad.images.firstOrNull()
                    if (firstImage != null) {
                        this.binding.amUnifiedNativeAdView.iconView?.isVisible = true
                        var g2 = Glide.with(iconView1.context).load(firstImage.drawable)
                        if (applyOptions) {
                            g2 = g2.apply(RequestOptions.circleCropTransform().skipMemoryCache(true))
                        }
                        g2.into((binding.amUnifiedNativeAdView.iconView as ImageView))
                    }
                }
            }
            val advertiserView = this.binding.amUnifiedNativeAdView.advertiserView
            if (advertiserView != null) {
                // The advertiser view is never assigned here, so this runs only when the layout
                // already supplies one; it falls back to the headline.
                if (ad.advertiser != null) {
                    (advertiserView as TextView).text = ad.advertiser
                } else {
                    (advertiserView as TextView).text = ad.headline
                }
                this.binding.amUnifiedNativeAdView?.advertiserView?.isVisible = true
            }

            // Attaching the ad comes after every asset view is set and filled; only then is the
            // container made visible.
            this.binding.amUnifiedNativeAdView.setNativeAd(ad)
            try {
                binding.amAdContainer?.visibility = View.VISIBLE
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }.onFailure { e ->
            e.printStackTrace()
        }
    }
}
