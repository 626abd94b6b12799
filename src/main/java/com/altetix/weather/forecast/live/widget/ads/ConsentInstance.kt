/*
 * Wraps the UMP consent SDK behind a lazily created process-wide singleton. gatherConsent
 * refreshes consent information and shows the consent form when the SDK requires one. The
 * properties then read the resulting state for ad loading and privacy settings.
 */
package com.altetix.weather.forecast.live.widget.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class ConsentInstance private constructor(context: Context) {
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * The listener is called on either path. After the form step it gets null or a form error. If
     * the info update fails, it gets the request error and no form is shown.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        val params = ConsentRequestParameters.Builder()
            .build()

        consentInformation.requestConsentInfoUpdate(
            activity, params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringCompleteListener.consentGatheringComplete(formError)
                }
            },
            { requestConsentError -> onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError) })
    }

    /**
     * Reads the consent state the SDK currently holds, so it reflects the latest completed update.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    companion object {
        @Volatile
        private var instance: ConsentInstance? = null

        /**
         * Uses double-checked locking on the volatile field. Only the first call's context is
         * kept; contexts passed in later calls are ignored.
         */
        fun getInstance(context: Context): ConsentInstance {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = ConsentInstance(context)
                    }
                }
            }
            return instance!!
        }
    }
}
