/*
 * Runs a welcome screen that either closes itself after a short delay or first walks the user
 * through a location-permission flow. On later launches, if location was already granted or the
 * stored flag says the flow was finished, it spins the sun image and calls finishSplash after one
 * second. Otherwise it shows the consent panel, whose OK button leads to the permission request, a
 * rationale dialog and a fallback dialog. Priority values posted on EventBus drive the rest: this
 * fragment posts THREE and FOUR and, in onActivityCreated, reacts to ZERO, ONE and TWO by starting
 * the close timer. Every path ends in finishSplash, which runs its main work at most once.
 */
package app.home

import android.Manifest
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.android.ext.RxDisposables
import app.android.ext.SafeRunner
import dagger.hilt.android.AndroidEntryPoint
import app.common.IntentUtils
import app.common.ExtsKt
import app.ui.binding.WelcomeFragmentBinding
import app.notify.style.ObservableComposer
import app.prefs.AppSettings
import app.rx.schedulers.EventBus
import app.rx.schedulers.LifecycleTransformer
import app.rx.schedulers.OnErrorEmptyHelper
import app.rx.schedulers.Priority
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.altetix.weather.forecast.live.widget.App
import com.altetix.weather.forecast.live.widget.R
import com.altetix.weather.forecast.live.widget.ui.city.SearchActivity
import com.altetix.weather.forecast.live.widget.util.SpUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.os.Looper
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class WelcomeFragment : HiltFragmentEpsilon() {

    /**
     * Tracks where the user is in the dialog flow: 0 means the first system request is pending, 1
     * means it was refused once or the fallback dialog is showing, 2 means the user accepted the
     * fallback dialog. onRequestPermissionsResult reads it to decide between asking again and
     * giving up.
     */
    private var permissionChoice = 0
    private var sunAnimator: ObjectAnimator? = null
    /**
     * Stays non-null after the first timer starts, even after disposal, so startSplashTimer can
     * start at most one timer in the fragment's lifetime.
     */
    private var timerSubscription : Disposable? = null

    /**
     * Picks the permission set by API level: only API 29 adds background location to the same
     * request. Every branch uses LOCATION_REQUEST_CODE, so each result comes back to
     * onRequestPermissionsResult.
     */
    @Suppress("KotlinConstantConditions")
    private fun requestLocationPermissions() {
        try {
            when{
                Build.VERSION.SDK_INT >= 30 -> {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        ),
                        LOCATION_REQUEST_CODE,
                    )
                }
                Build.VERSION.SDK_INT >= 29 -> {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ),
                        LOCATION_REQUEST_CODE,
                    )
                }
                else -> {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        ),
                        LOCATION_REQUEST_CODE,
                    )
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private fun startSplashTimer() {
        // This guard drops repeated ZERO or ONE events so a second timer never starts.
        if (null != timerSubscription) {
            return
        }
        // Emits once after 3000 ms on the main thread and then calls finishSplash. The empty error
        // handler drops any error from the timer.
        timerSubscription = Observable.timer(
                3000, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread()
            )
            .subscribe({ finishSplash() }, { })
    }


    /**
     * Ends the splash screen. gotoAddLocation is true only on paths where location was refused,
     * and it sends the user to city search instead.
     */
    fun finishSplash(gotoAddLocation: Boolean = false) {
        try {
            // Written before the guards, so even a repeated or late call still stores the flag
            // that lets onViewCreated skip the consent panel on the next launch.
            SpUtils.factory
                .getOrCreate("preferencesConfig", 0)
                .putBooleanValue(
                    "preferencesLocalisedPermission",
                    true, false
                )
            if (isDetached) return
            // Several paths can reach here (the 3 s timer, the TWO event, the 1 s delays, the
            // refusal paths), so this flag keeps the host callback to a single call.
            if (sFinishedSplash) return
            if (gotoAddLocation) {
                Toast.makeText(context, R.string.str_add_location, Toast.LENGTH_SHORT)
                    .show()
                // The !! throws when no AppCompatActivity is attached. The catch below then
                // swallows the error, so sFinishedSplash stays false and onEndSplash is not called
                // on that attempt.
                val activity: AppCompatActivity = appCompatActivity()!!
                SearchActivity.startFromActivity(activity, 11)
            }
            sFinishedSplash = true
            val host: SplashListener? = getSplashHost()
            if (host != null) {
                host.onEndSplash()
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Returns null when the activity is missing or does not implement SplashListener, and
     * finishSplash then skips the callback.
     */
    fun getSplashHost(): SplashListener? {
        val activity: AppCompatActivity? = appCompatActivity()
        return activity as? SplashListener
    }

    /**
     * Always returns true for every back event sent to this fragment.
     */
    override fun handleBack(): Boolean {
        return true
    }

    private var permissionsHandled: Boolean = false
    private var delayedStart: Boolean = false
    private var sFinishedSplash: Boolean = false
    /**
     * Wires the OK button and builds the consent text with two tappable phrases.
     */
    fun setupPrivacyLinks() {
        val okButton = binding.mbtOk
        // The 200 argument is passed to the click helper as a delay or throttle time for taps on
        // OK.
        ExtsKt.setOnClickDelayListener(okButton, 200,
            {
                // If permission is already granted, the button skips the dialogs and posts the
                // same THREE and FOUR events that a granted request result posts.
                if (App.instance.hasLocationPermission()) {
                    startRotation(binding.ivSun)
                    EventBus.INSTANCE.post(
                        Priority(Priority.THREE)
                    )
                    EventBus.INSTANCE.post(
                        Priority(
                            Priority.FOUR
                        )
                    )
                } else {
                    showPermissionRationale()
                }
            })
        val gdprPhrase = getString(R.string.str_gdpr_review_phrase)
        val phraseTermsOfUse =
            getString(R.string.str_terms_of_use)
        val phrasePrivacyPolicy =
            getString(R.string.str_privacy_policy)
        // Replaces each placeholder with its localized phrase, then finds where each phrase sits
        // in the final text. For example, with phrase "A {PlaceHolderTermsofUse} B" and terms
        // "Terms", termsTok is 2 and the span covers 2 to 7.
        val commitCom = gdprPhrase
            .replace(
                "{PlaceHolderTermsofUse}",
                phraseTermsOfUse
            )
            .replace("{PlaceHolderPrivacyPolicy}", phrasePrivacyPolicy)
        val ss = SpannableString(commitCom)
        val termsTok = commitCom.indexOf(phraseTermsOfUse)
        val privacyTok = commitCom.indexOf(phrasePrivacyPolicy)
        val termsSpan: ClickableSpan = (object : ClickableSpan() {
            override fun onClick(view: View) {
                openUrl("https://privacy-policy.example/view")
            }

            // Sets the link colour and underline only while a Context is available. When detached
            // it leaves the paint as it is.
            override fun updateDrawState(ds: TextPaint) {
                try {
                    val context : Context? = context
                    if (context != null) {
                        ds.setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.transparent_80p
                            )
                        )
                        ds.setUnderlineText(true)
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        })
        val privacySpan: ClickableSpan =
            (object : ClickableSpan() {
                override fun onClick(view: View) {
                    openUrl("https://privacy-policy.example/view")
                }

                override fun updateDrawState(ds: TextPaint) {
                    try {
                        val context : Context? = context
                        if (context != null) {
                            ds.setColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.transparent_80p
                                )
                            )
                            ds.setUnderlineText(true)
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
            })
        // EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is inserted at their edges.
        ss.setSpan(
            termsSpan, termsTok, termsTok + phraseTermsOfUse.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            privacySpan, privacyTok, privacyTok + phrasePrivacyPolicy.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        binding.mtvPermissionPv.setMovementMethod(LinkMovementMethod.getInstance())
        binding.mtvPermissionPv.text = ss
    }

    private fun showPermissionRationale() {
        // Non-cancelable, so the user must pick one of the two buttons.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.str_allow_access_permission)
            .setMessage(resources.getString(R.string.str_loc_enable_permission))
            .setCancelable(false)
            .setPositiveButton(
                R.string.str_allow
            ) { di, id ->
                permissionChoice = 0
                // Setting permissionChoice to 0 first means a refusal of this request is treated
                // as the first refusal in onRequestPermissionsResult.
                requestLocationPermissions()
                di.cancel()
            }
            .setNegativeButton(R.string.str_no_thanks) { dialogInterface, i ->
                permissionChoice = 1
                dialogInterface.cancel()
                try {
                    showPersonalizedDialog()
                }
                catch (t: Throwable) {
                    t.printStackTrace()
                }
            }.show()
    }

    /**
     * Last-chance dialog. Allowing sets permissionChoice to 2, so a later refusal skips straight
     * to the give-up branch in onRequestPermissionsResult.
     */
    fun showPersonalizedDialog() {
        permissionChoice = 1
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.str_personalized_experience)
            .setCancelable(false)
            .setPositiveButton(R.string.str_allow) { di, _ ->
                di.dismiss()
                permissionChoice = 2
                requestLocationPermissions()
            }
            .setNegativeButton(R.string.str_dont_allow) { di, _ ->
                EventBus.INSTANCE.post(
                    Priority(
                        Priority.FOUR
                    )
                )
                di.dismiss()
                // Refusing here ends the splash screen and sends the user to city search.
                finishSplash(true)
            }.show()    }

    private fun startRotation(targetView: View) {
        // Cancels any earlier animator so repeated grants or taps do not stack spins on the same
        // view.
        sunAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(targetView, "rotation", 0f, 360f).apply {
            // One full 360° turn every 1500 ms. The linear interpolator and infinite repeat give a
            // steady spin with no easing at each restart.
            duration = 1500
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
        sunAnimator = animator
        animator.start()
    }


    fun disposeTimer() {
        RxDisposables.disposeIfActive(timerSubscription)
    }

    fun openUrl(link: String) {
        // Uses a Custom Tab styled with the app colours when the helper reports support. Otherwise
        // it hands the link to the helper's web-page opener.
        if (IntentUtils.Companion().isCustomTabsSupported(requireContext())) {
            val intentBuilder = CustomTabsIntent.Builder()
            intentBuilder.setToolbarColor(resources.getColor(R.color.colorPrimary))
            intentBuilder.setSecondaryToolbarColor(resources.getColor(R.color.colorAccent))
            val customTabsIntent = intentBuilder.build()
            customTabsIntent.launchUrl(requireContext(), Uri.parse(link))
        } else {
            IntentUtils.Companion().openWebPage(requireContext(), link)
        }
    }

    /**
     * Shared by the request and the result check, so both must use this same value.
     */
    private val LOCATION_REQUEST_CODE = 18
    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        Glide.with(this)
            .load(R.mipmap.splash_bg)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .placeholder(R.drawable.bg_splash_blur_weather)
            .into(binding.ivBg)

        // The lifecycle transformer ties the subscription to this fragment, and the error helper
        // is applied before subscribing.
        val priorityEvents = EventBus.INSTANCE
            .observeType(Priority::class.java)
            .compose(
                LifecycleTransformer.companion.create(this)
            )
        ObservableComposer.applyTransform(OnErrorEmptyHelper.INSTANCE, priorityEvents)
            .subscribe { priority ->
                when (priority.`value`) {
                    // ZERO and ONE start the 3 s timer, and TWO closes after 1 s. Each case is
                    // latched by its own flag, so it acts only on its first event.
                    Priority.ZERO, Priority.ONE ->
                        if (!permissionsHandled) {
                            permissionsHandled = true
                            startSplashTimer()
                        }
                    Priority.TWO ->
                        if (!delayedStart) {
                            delayedStart = true
                            SafeRunner.runDelayed(
                                { finishSplash() }, 1000, Looper.myLooper()
                            )
                        }

                    else -> {}
                }
            }
    }

    /**
     * Inflated once per fragment instance with no parent, so onCreateView returns the same root
     * each time it is called.
     */
    private val binding: WelcomeFragmentBinding by lazy {
        WelcomeFragmentBinding.inflate(layoutInflater, null, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.getRoot()
    }
    override fun onDestroy() {
        // Disposing the timer here stops finishSplash from firing after the fragment is destroyed.
        disposeTimer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Stops the infinite spin so the animator does not keep driving a view that is gone.
        sunAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // A result delivered after detach is ignored.
        if (isDetached) {
            return
        }
        if (requestCode == LOCATION_REQUEST_CODE) {
            // Checks the real permission state through App rather than reading grantResults.
            val hasPerm = App.instance.hasLocationPermission()
            if (hasPerm) {
                startRotation(binding.ivSun)
                EventBus.INSTANCE.post(
                    Priority(Priority.THREE)
                )
                EventBus.INSTANCE.post(
                    Priority(
                        Priority.FOUR
                    )
                )

            } else {
                // Example trace: permissionChoice is 0, fine is denied and coarse is granted, so
                // the request is made once more and permissionChoice becomes 1. If that second
                // request is refused, the else branch posts FOUR and finishSplash(true) opens city
                // search.
                if (0 == permissionChoice) {
                    // First refusal: remember it, then ask again or show the personalized experience alert
                    permissionChoice = 1
                    // Records that the permission dialog flow has been through one refusal.
                    SpUtils.factory.getDefault()
                        .putBooleanValue(
                            "shared_preference_finish_permission_dialog",
                            true, false
                        )
                    // Asks again only when approximate location was granted without precise. In
                    // every other refusal case it shows the fallback dialog.
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        requestLocationPermissions()
                    } else {
                        showPersonalizedDialog()
                    }
                } else {
                    EventBus.INSTANCE.post(
                        Priority(
                            Priority.FOUR
                        )
                    )
                    finishSplash(true)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnimationUtils.loadAnimation(context, R.anim.anim_loading)

        // Fast path: skipped on a launch where the open count is 0. Otherwise it needs the flag
        // stored by finishSplash or a permission that was already granted.
        if (AppSettings.OpenCountPrefs.INSTANCE.getOpenCount()
            .toInt() != 0 && (
                SpUtils.factory.getOrCreate("preferencesConfig", 0)
                    .getBooleanValue(
                        "preferencesLocalisedPermission"
                    , false) ||
                    App.instance.hasLocationPermission()
                )
        ) {
            EventBus.INSTANCE.post(
                Priority(
                    Priority.FOUR
                )
            )
            startRotation(binding.ivSun)
            // Closes one second after the spin starts. Any earlier close by the timer or an event
            // makes this call a no-op through sFinishedSplash.
            SafeRunner.runDelayed(
                { finishSplash() }, 1000, Looper.myLooper()
            )
        } else {
            // First-run or refused path: shows the consent panel and waits for the OK button.
            binding.rlPermissionDes.visibility = View.VISIBLE
            setupPrivacyLinks()
        }
    }
}
