package com.share.ads

import android.app.Activity

import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

object GDPR {

    private const val UNDER_AGE_CONSENT = true

    /**
     * Shows the form only while consent is still required. Each dismissal loads it again, so it
     * returns until the status changes.
     */
    private fun loadForm(activity: Activity, consentInformation: ConsentInformation) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            { consentForm: ConsentForm ->
                if (consentInformation.consentStatus == 2) { // Status code 2 indicates consent is required
                    consentForm.show(activity) {
                        // Reload the form once it has been dismissed
                        loadForm(activity, consentInformation)
                    }
                }
            },
            {
                // Form load errors are ignored
            },
        )
    }

    fun getConsentInfo(activity: Activity, isDebug: Boolean = false) {
        var debugSettings: ConsentDebugSettings? = null

        if (isDebug) {
            debugSettings = ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .build()
        }

        // Every request is tagged as under the age of consent, in debug or not.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(UNDER_AGE_CONSENT)

        // Debug settings are attached only when isDebug is set, so null is never passed.
        if (isDebug) {
            params.setConsentDebugSettings(debugSettings)
        }

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        consentInformation.requestConsentInfoUpdate(
            activity,
            params.build(),
            {
                // Both failure callbacks do nothing, so a failed update shows no consent UI.
                if (consentInformation.isConsentFormAvailable) {
                    loadForm(activity, consentInformation)
                }
            },
            {
                // Consent info update errors are ignored
            },
        )
    }
}
