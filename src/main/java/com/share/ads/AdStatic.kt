package com.share.ads

import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Interstitials held for the whole process, so every InterstitialUnit shares the one loaded ad of
 * each network.
 */
object AdStatic {
    /**
     * These are public and mutable, so any code can replace or clear them. Null means no ad of
     * that network is held.
     */
    var admobInterstitial: InterstitialAd? = null
    var applovinInterstitialAd: MaxInterstitialAd? = null
}
