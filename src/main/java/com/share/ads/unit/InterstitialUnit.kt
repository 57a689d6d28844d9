/*
 * Loads and shows interstitial ads from AdMob, AppLovin MAX and Unity Ads, choosing one channel
 * per show and falling back to the others when it fails. onCreate copies the configured channel
 * list and starts each network's load, and the load callbacks record per-network results in
 * loadAdChannelStatus. show consults a persisted call counter before calling showInterstitial.
 * That method removes a channel from adChannels and dispatches to a network show method, whose
 * failure callback re-enters showInterstitial with the shorter list until it is empty and
 * onHide(false) is reported. Loaded ad objects are held in the shared AdStatic fields rather than
 * in this instance.
 */
package com.share.ads.unit

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.share.ads.AdStatic
import com.share.ads.AdUtils
import com.share.ads.data.LoadAdStatus
import com.share.ads.isEnabled
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

/**
 * isDebug selects a fixed AdMob unit id, Unity test mode and the forced AdMob attempts; screen
 * prefixes the counter key when counting is not global.
 */
class InterstitialUnit(private val isDebug: Boolean, val screen: String) {
    /**
     * Keys are "admob", "applovin" and "unity"; a missing key means no result has arrived yet, and
     * the show methods treat that as not an error.
     */
    private val loadAdChannelStatus = mutableMapOf<String, LoadAdStatus>()
    /**
     * Consumed by showInterstitial, one channel per attempt, whether the attempt succeeds or
     * fails; only onCreate refills it.
     */
    private var adChannels = mutableListOf<String>()
    /**
     * Stops the forced flow at 3; it is reset by onCreate and after a dismissed or completed ad.
     */
    private var forceAttempt = 0  // Attempt counter for the debug FORCE_ADS flow

    private fun onCreateAdmob(activity: Activity) {
        val builder = AdRequest.Builder()
        AdUtils.getConfig(activity).config.keywords.forEach {
            builder.addKeyword(it)
        }
        val adRequest = builder.build()
        // In debug a fixed unit id replaces the configured interstitialId.
        val adId = if (isDebug) "ca-app-pub-3940256099942544/1033173712" else AdUtils.getConfig(activity).admob.interstitialId
        // An ad already held in AdStatic is kept, so repeated onCreate calls do not reload it and
        // its earlier status stays in place.
        if (AdStatic.admobInterstitial == null) {
            InterstitialAd.load(
                activity,
                adId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        // Clearing the shared ad lets the next onCreateAdmob call try the load
                        // again.
                        AdStatic.admobInterstitial = null
                        loadAdChannelStatus["admob"] = LoadAdStatus(isLoaded = false, isError = true)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        AdStatic.admobInterstitial = interstitialAd
                        loadAdChannelStatus["admob"] = LoadAdStatus(isLoaded = true, isError = false)
                    }
                }
            )
        }
    }

    private fun onCreateApplovin(activity: Activity) {
        val adId = AdUtils.getConfig(activity).applovin.interstitialId
        // Each call builds a new MaxInterstitialAd and replaces whatever AdStatic held before,
        // then attaches a listener that writes the status.
        AdStatic.applovinInterstitialAd = MaxInterstitialAd(adId, activity)
        AdStatic.applovinInterstitialAd?.setListener(
            object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    loadAdChannelStatus["applovin"] = LoadAdStatus(isLoaded = true, isError = false)
                }

                override fun onAdDisplayed(ad: MaxAd) {}
                override fun onAdHidden(ad: MaxAd) {}
                override fun onAdClicked(ad: MaxAd) {}

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    loadAdChannelStatus["applovin"] = LoadAdStatus(isLoaded = false, isError = true)
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    loadAdChannelStatus["applovin"] = LoadAdStatus(isLoaded = false, isError = true)
                }
            }
        )
        AdStatic.applovinInterstitialAd?.loadAd()
    }

    private fun onCreateUnity(activity: Activity) {
        // When the SDK is already initialized, for example by an earlier instance, no status is
        // written, so "unity" stays absent and counts as usable.
        if (UnityAds.isInitialized()) return
        UnityAds.initialize(
            activity, AdUtils.getConfig(activity).unity.appId, isDebug, object : IUnityAdsInitializationListener {
                override fun onInitializationComplete() {
                    // The Unity status reflects SDK initialization only, because Unity ads are
                    // loaded on demand in showUnityInterstitial.
                    loadAdChannelStatus["unity"] = LoadAdStatus(isLoaded = true, isError = false)
                }

                override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                    loadAdChannelStatus["unity"] = LoadAdStatus(isLoaded = false, isError = true)
                }
            }
        )
    }

    // Counts calls per key; shows on the first call and on every frequency-th call after it.
    private fun shouldShow(activity: Activity, frequency: Int, localScreen: String, isGlobal: Boolean): Boolean {
        if (isGlobal) {
            val callCount = AdUtils.getScreenInterval(activity, "global")
            AdUtils.saveScreenInterval(activity, "global", callCount + 1)
            // callCount is read before the increment, so with frequency 3 the calls seeing 0, 3,
            // 6 show an ad: the first, fourth and seventh calls. A frequency of 0 shows every call.
            if (callCount == 0 || frequency == 0 || callCount % frequency == 0) {
                return true
            }
        } else {
            // The key is screen and localScreen joined with no separator, e.g. "home" plus "list"
            // gives "homelist"; it is saved before the check, so calls that show nothing still
            // count.
            val callCount = AdUtils.getScreenInterval(activity, screen + localScreen)
            AdUtils.saveScreenInterval(activity, screen + localScreen, callCount + 1)
            if (callCount == 0 || frequency == 0 || callCount % frequency == 0) {
                return true
            }
        }
        return false
    }

    private fun showAdmobInterstitial(activity: Activity, onFailedLoaded: (activity: Activity) -> Unit = {}, onHide: (Boolean) -> Unit) {
        // A null status passes this check; the null-ad check below then catches an AdMob load that
        // has not finished.
        val status = loadAdChannelStatus["admob"]
        if(status != null && status.isError) {
            onFailedLoaded(activity)
            return
        }
        if (AdStatic.admobInterstitial == null) {
            onFailedLoaded(activity)
            return
        }
        // The callback is set at show time so that dismissal and failure use this call's onHide
        // and fallback.
        AdStatic.admobInterstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                AdStatic.admobInterstitial = null
                forceAttempt = 0 // reset attempts
                onHide(true)
                // Reloads right after dismissal with this show's activity, so the next show can
                // find an ad.
                onCreateAdmob(activity)
            }

            override fun onAdShowedFullScreenContent() {}
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // onFailedLoaded is the fallback into showInterstitial, which tries the next
                // remaining channel.
                AdStatic.admobInterstitial = null
                onFailedLoaded(activity)
            }
        }
        AdStatic.admobInterstitial?.show(activity)
    }

    private fun showApplovinInterstitial(activity: Activity, onFailedLoaded: (activity: Activity) -> Unit = {}, onHide: (show: Boolean) -> Unit) {
        val status = loadAdChannelStatus["applovin"]
        if(status != null && status.isError) {
            onFailedLoaded(activity)
            return
        }
        if (AdStatic.applovinInterstitialAd == null) {
            onFailedLoaded(activity)
            return
        }
        // An ad that is still loading counts as a failure and falls through to the next channel.
        if (AdStatic.applovinInterstitialAd?.isReady == true) {
            // Swapping the listener means the load callbacks from onCreateApplovin no longer
            // update this channel's status.
            AdStatic.applovinInterstitialAd?.setListener(null)
            AdStatic.applovinInterstitialAd?.setListener(object : MaxAdListener {
                override fun onAdDisplayed(ad: MaxAd) {}
                override fun onAdHidden(ad: MaxAd) {
                    AdStatic.applovinInterstitialAd = null
                    forceAttempt = 0 // reset attempts
                    onHide(true)
                    // Creates and loads a fresh MaxInterstitialAd, since the shown one was dropped
                    // above.
                    onCreateApplovin(activity)
                }

                override fun onAdClicked(ad: MaxAd) {}
                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {}
                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    AdStatic.applovinInterstitialAd = null
                    onFailedLoaded(activity)
                }

                override fun onAdLoaded(ad: MaxAd) {}
            })
            AdStatic.applovinInterstitialAd?.showAd()
        } else {
            onFailedLoaded(activity)
        }
    }

    private fun showUnityInterstitial(activity: Activity, onFailedLoaded: (activity: Activity) -> Unit = {}, onHide: (show: Boolean) -> Unit) {
        val status = loadAdChannelStatus["unity"]
        if(status != null && status.isError) {
            onFailedLoaded(activity)
            return
        }
        val showListener = object : IUnityAdsShowListener {
            // The completion state is ignored: any finished show reports onHide(true).
            override fun onUnityAdsShowComplete(adId: String?, showCompletionState: UnityAds.UnityAdsShowCompletionState?) {
                forceAttempt = 0 // reset on successful show
                onHide(true)
            }
            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                onFailedLoaded(activity)
            }
            override fun onUnityAdsShowStart(placementId: String?) {}
            override fun onUnityAdsShowClick(placementId: String?) {}
        }
        // Each show performs its own load and shows only when that load succeeds, so the ad
        // appears after a delay and nothing is kept loaded afterwards.
        UnityAds.load(
            "Interstitial_Android",
            object : IUnityAdsLoadListener {
                override fun onUnityAdsAdLoaded(adId: String?) {
                    UnityAds.show(activity, "Interstitial_Android", showListener)
                }

                override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
                    onFailedLoaded(activity)
                }
            }
        )
    }

    internal fun showInterstitial(activity: Activity, onHide: (isShow: Boolean) -> Unit) {
        if (adChannels.isEmpty()) {
            onHide(false)
            return
        }
        // In debug with FORCE_ADS, up to three attempts go to AdMob without consuming adChannels;
        // because the failure callback re-enters here, AdMob is tried up to three times before
        // normal channel selection.
        if (isDebug && AdUtils.FORCE_ADS && "admob".isNotEmpty() && forceAttempt < 3) {
            forceAttempt++
            showAdmobInterstitial(activity, { showInterstitial(it, onHide) }, onHide)
            return
        }
        // The main channel wins while it is still in the list; otherwise the first remaining one
        // is used, e.g. channels [unity, admob] with main "admob" try admob, then unity, then
        // report onHide(false).
        var adChannel = AdUtils.getConfig(activity).config.mainChannel
        if (!adChannels.contains(adChannel)) {
            adChannel = adChannels.first()
        }
        // Removing the channel before dispatch shrinks the list on every failure, which ends the
        // fallback recursion.
        adChannels.remove(adChannel)
        when (adChannel) {
            "admob" -> showAdmobInterstitial(activity, { showInterstitial(it, onHide) }, onHide)
            "unity" -> showUnityInterstitial(activity, { showInterstitial(it, onHide) }, onHide)
            "applovin" -> showApplovinInterstitial(activity, { showInterstitial(it, onHide) }, onHide)
        }
    }

    fun onCreate(activity: Activity) {
        val config = AdUtils.getConfig(activity).config
        // Restores the full channel list and attempt count; the SDK loads run in the order
        // AppLovin, AdMob, Unity, and only when ads are enabled.
        adChannels = config.channels.toMutableList()
        forceAttempt = 0 // reset on each onCreate
        if(config.isEnabled()) {
            onCreateApplovin(activity)
            onCreateAdmob(activity)
            onCreateUnity(activity)
        }
    }

    /**
     * inter overrides the configured interstitialInterval; screenSub is appended to the per-screen
     * counter key.
     */
    fun show(activity: Activity, inter: Int? = null, screenSub: String = "", onHide: (show: Boolean) -> Unit = {}) {
        if(adChannels.isEmpty()) {
            // Refilling an empty list also restarts the network loads, since each show consumes
            // channels.
            onCreate(activity)
        }
        val config = AdUtils.getConfig(activity).config
        if(config.isEnabled()) {
            // shouldShow advances the counter on every enabled call, whether or not an ad ends up
            // showing.
            val isShow =
                shouldShow(
                    activity = activity,
                    frequency = inter ?: AdUtils.getConfig(activity).config.interstitialInterval,
                    localScreen = screenSub,
                    isGlobal = config.isGlobal
                )
            if (isShow) {
                showInterstitial(
                    activity = activity,
                    onHide = onHide
                )
            } else {
                onHide(false)
            }
        } else {
            onHide(false)
        }
    }

    /** Shows immediately (no frequency check). */
    fun showForce(activity: Activity, onHide: (show: Boolean) -> Unit = {}) {
        if (adChannels.isEmpty()) {
            onCreate(activity)
        }
        val config = AdUtils.getConfig(activity).config
        if (config.isEnabled()) {
            // Skips shouldShow, so no counter is read or advanced.
            showInterstitial(activity = activity, onHide = onHide)
        } else {
            onHide(false)
        }
    }

    fun show(activity: Activity, inter: Int? = null, onHide: (show: Boolean) -> Unit = {}) {
        // Passes an empty screenSub, so the per-screen key is just screen.
        show(activity, inter, "", onHide)
    }
}
