// Stand-in for Google's User Messaging Platform (consent), which is not served. By default no
// consent form is needed; a test may set `UserMessagingPlatform.requiredStatus` to REQUIRED, and
// showing the form then records consent as OBTAINED.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    @JvmStatic
    var requiredStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED

    private val information = object : ConsentInformation {
        override var consentStatus = ConsentInformation.ConsentStatus.UNKNOWN
        override val isConsentFormAvailable get() = requiredStatus == ConsentInformation.ConsentStatus.REQUIRED

        override fun requestConsentInfoUpdate(
            activity: Activity, params: ConsentRequestParameters,
            success: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            failure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            // Unlike the real library, which asks Google's server, this stub never calls failure
            // and takes the status from requiredStatus, keeping OBTAINED once set.
            if (consentStatus != ConsentInformation.ConsentStatus.OBTAINED) consentStatus = requiredStatus
            success.onConsentInfoUpdateSuccess()
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = information

    @JvmStatic
    fun loadConsentForm(context: Context, success: OnConsentFormLoadSuccessListener, failure: OnConsentFormLoadFailureListener) {
        if (!information.isConsentFormAvailable) {
            failure.onConsentFormLoadFailure(FormError("no form available"))
            return
        }
        success.onConsentFormLoadSuccess(object : ConsentForm {
            // No form appears. Unlike the real form, consent is recorded as OBTAINED and dismissal
            // is reported at once.
            override fun show(activity: Activity, dismissed: ConsentForm.OnConsentFormDismissedListener) {
                information.consentStatus = ConsentInformation.ConsentStatus.OBTAINED
                dismissed.onConsentFormDismissed(null)
            }
        })
    }

    fun interface OnConsentFormLoadSuccessListener { fun onConsentFormLoadSuccess(form: ConsentForm) }
    fun interface OnConsentFormLoadFailureListener { fun onConsentFormLoadFailure(error: FormError) }
}

interface ConsentInformation {
    val consentStatus: Int
    val isConsentFormAvailable: Boolean

    fun requestConsentInfoUpdate(
        activity: Activity, params: ConsentRequestParameters,
        success: OnConsentInfoUpdateSuccessListener, failure: OnConsentInfoUpdateFailureListener
    )

    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener { fun onConsentInfoUpdateSuccess() }
    fun interface OnConsentInfoUpdateFailureListener { fun onConsentInfoUpdateFailure(error: FormError) }
}

interface ConsentForm {
    fun show(activity: Activity, dismissed: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener { fun onConsentFormDismissed(error: FormError?) }
}

class FormError(val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        /**
         * The flag is dropped here, while the real builder sends it with the request.
         */
        fun setTagForUnderAgeOfConsent(tag: Boolean) = this
        fun build() = ConsentRequestParameters()
    }
}
