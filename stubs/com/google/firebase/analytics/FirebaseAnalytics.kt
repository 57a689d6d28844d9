// Stand-in for Firebase (no registry serves it): only the members the app calls; nothing is kept or sent.
// Analytics: the default event parameters are dropped.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics private constructor() {
    fun setDefaultEventParameters(parameters: Bundle?) {}

    companion object {
        internal val INSTANCE = FirebaseAnalytics()
    }
}
