/*
 * Holds per-network ad settings. AdMob and AppLovin carry unit IDs for five ad formats, StartApp
 * and Unity carry only an app ID, and AdsConfigData holds the shared options. Every field is
 * read-only with no defaults.
 */
package com.share.data

class AdsData(
    val admob: AdmobData,
    val applovin: ApplovinData,
    val startapp: StartAppData,
    val unity: UnityData,
    val config: AdsConfigData
) {
    data class AdmobData(
        val appId: String,
        val bannerId: String,
        val interstitialId: String,
        val nativeId: String,
        val rewardId: String,
        val openAppId: String
    )
    data class ApplovinData(
        val key: String,
        val mediationProvider: String,
        val bannerId: String,
        val interstitialId: String,
        val nativeId: String,
        val rewardId: String,
        val openAppId: String
    )
    data class StartAppData(
        val appId: String
    )
    data class UnityData(
        val appId: String
    )
    /**
     * Values are kept as given: nothing here checks that mainChannel is among channels or that
     * interstitialInterval is positive.
     */
    data class AdsConfigData(
        val enabledAd: Boolean,
        val mainChannel: String,
        val channels: List<String>,
        val keywords: List<String>,
        val interstitialInterval: Int,
        val isGlobal: Boolean
    )
}
