/*
 * Hosts one banner ad slot as a Fragment and tries ad networks one after another until one loads.
 * onViewCreated starts the Unity Ads and AppLovin SDKs, copies the configured channel list and
 * calls fetchBanner. fetchBanner picks a channel and hands off to that network's fetch method.
 * Each fetch method gets fetchBanner as its failure callback, so a failed load hides the container
 * and moves on to the next channel. A successful load sets that network's flag, which stops the
 * other fetch methods from replacing the banner.
 */
package com.share.ads.unit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.allViews
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.share.ads.AdConst
import com.share.ads.AdUtils
import com.share.ads.databinding.BannerUnitBinding
import com.share.ads.isEnabled
import com.share.data.AdsData
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize

class BannerUnit : Fragment() {

    /**
     * Only the matching network's load callback sets these to true, and that network's fetch
     * resets its own flag to false when it starts. Each fetch method checks the other networks'
     * flags and does not attach its view while another banner is loaded.
     */
    private var isAdmob = false
    private var isStartApp = false
    private var isUnity = false
    private var isApplovin = false

    /**
     * Channels still to try. fetchBanner removes each name as it picks it, so each channel is
     * tried at most once per list copied in onViewCreated.
     */
    private var adChannels = mutableListOf<String>()

    private var isAdLoaded = false
    /**
     * Non-null only between onCreateView and onDestroyView. Ad callbacks reach the view through
     * safe calls, so callbacks arriving after destroy do nothing.
     */
    private var safeBinding: BannerUnitBinding? = null
    /**
     * Compared with == true, so null counts as not debug. onViewCreated overwrites the initial
     * value with AdConst.IS_DEBUG.
     */
    private var isDebug: Boolean? = true
    /**
     * Counts forced AdMob attempts made in fetchBanner; these are capped at 3, and onViewCreated
     * resets the count.
     */
    private var forceAttempt = 0

    /**
     * Builds an AdMob banner with the configured keywords and loads it into relativeBanner. On
     * failure it hides the container and calls onFailedLoaded.
     */
    @SuppressLint("MissingPermission")
    private fun fetchAdmobBanner(onFailedLoaded: () -> Unit = {}) {
        val ctx = context ?: return
        // Cleared first so a retry starts out unloaded; only onAdLoaded sets it again.
        isAdmob = false
        val adView = AdView(ctx)

        var builder = AdRequest.Builder()
        AdUtils.getConfig(ctx).config.keywords.forEach {
            builder = builder.addKeyword(it)
        }
        val adRequest = builder.build()

        adView.setAdSize(AdSize.BANNER)
        // In debug mode a fixed ad unit id replaces the configured bannerId.
        if (isDebug == true) adView.adUnitId = "ca-app-pub-3940256099942544/6300978111"
        else adView.adUnitId = AdUtils.getConfig(ctx).admob.bannerId
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                isAdmob = true
                isAdLoaded = true
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                hideView()
                onFailedLoaded.invoke()
            }

            override fun onAdOpened() { }

            override fun onAdClicked() { }

            override fun onAdClosed() { }
        }

        // Skipped while another network's banner is loaded, so that banner is not removed and no
        // request is made.
        if (!isStartApp && !isUnity && !isApplovin) {
            adView.loadAd(adRequest)
            safeBinding?.relativeBanner?.removeAllViewsInLayout()
            // The cast below relies on relativeBanner being a RelativeLayout, whose addView gives
            // the child RelativeLayout.LayoutParams. The earlier removeAllViewsInLayout drops the
            // old banner without requesting a layout; addView requests one.
            safeBinding?.relativeBanner?.addView(adView)
            (adView.layoutParams as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE
            )
        }
    }

    /**
     * Loads an AppLovin MAX adaptive banner and first shows the container again, which an earlier
     * failed channel may have hidden.
     */
    private fun fetchApplovinBanner(onFailedLoaded: () -> Unit = {}) {
        val act = activity ?: return
        isApplovin = false
        safeBinding?.relativeBanner?.isVisible = true

        val data = AdUtils.getConfig(act)
        val bView = MaxAdView(data.applovin.bannerId, act)
        // Adaptive height in dp for this device, turned into pixels for the first layout params;
        // for example 50 dp at density 2.0 gives 100 px.
        val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(act).height
        val heightPx = AppLovinSdkUtils.dpToPx(act, heightDp)
        bView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                // Resize the banner container to the loaded ad's height
                safeBinding?.relativeBanner?.allViews?.first()?.also {
                    // allViews yields the container itself first, so this resizes relativeBanner.
                    // It uses the ad's reported height, or heightDp when ad or its size is null.
                    // The FrameLayout params assume the container's parent is a FrameLayout.
                    val heightDpAdaptive = ad?.size?.height ?: heightDp
                    val heightPxAdaptive = AppLovinSdkUtils.dpToPx(act, heightDpAdaptive)
                    it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPxAdaptive)
                }
                isApplovin = true
                isAdLoaded = true
            }

            override fun onAdDisplayed(ad: MaxAd?) { }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) { }

            override fun onAdClicked(ad: MaxAd?) { }

            override fun onAdHidden(ad: MaxAd?) { }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                hideView()
                onFailedLoaded.invoke()
            }

            override fun onAdExpanded(ad: MaxAd?) { }

            override fun onAdCollapsed(ad: MaxAd?) { }
        })

        bView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPx)
        // Makes MAX render the banner as adaptive, to match the height measured above.
        bView.setExtraParameter("adaptive_banner", "true")

        // Unlike the AdMob and Unity paths, this one attaches the view before calling loadAd.
        if (!isStartApp && !isUnity && !isAdmob) {
            safeBinding?.relativeBanner?.removeAllViewsInLayout()
            safeBinding?.relativeBanner?.addView(bView)
            bView.loadAd()
        }
    }

    /**
     * Picks the next channel and starts its fetch, passing itself as the failure callback so each
     * failed load continues the chain. The chain stops when the list is empty.
     */
    fun fetchBanner() {
        if (adChannels.isEmpty()) return

        // In debug with FORCE_ADS, AdMob is tried up to three times before normal rotation begins.
        // These attempts do not remove anything from adChannels.
        if (isDebug == true && AdUtils.FORCE_ADS && "admob".isNotEmpty() && forceAttempt < 3) {
            forceAttempt++
            context?.also {
                fetchAdmobBanner(::fetchBanner)
            }
            return
        }

        val ctx = context ?: return
        val mainAdsChannel = AdUtils.getConfig(ctx).config.mainChannel
        // Example: channels [unity, admob, applovin] with main applovin. Applovin is tried first;
        // after it fails, main is no longer in the list, so unity is tried next.
        val adChannel = if (mainAdsChannel in adChannels) mainAdsChannel else adChannels.first()
        adChannels.remove(adChannel)
        when (adChannel) {
            "applovin" -> {
                fetchApplovinBanner(::fetchBanner)
            }

            "unity" -> {
                fetchUnityBanner(::fetchBanner)
            }

            "admob" -> {
                // AdMob loads only when it is the main channel; otherwise it is dropped and the
                // next channel is tried at once. In the example above, admob is then skipped and
                // the empty list ends the chain. A name that matches no branch also ends the
                // chain.
                if (mainAdsChannel == "admob") {
                    fetchAdmobBanner(::fetchBanner)
                } else {
                    fetchBanner()
                }
            }
        }
    }

    /**
     * Loads a Unity Ads standard banner for a fixed placement, using the same failure callback and
     * guard as the AdMob path.
     */
    private fun fetchUnityBanner(onFailedLoaded: () -> Unit = {}) {
        val act = activity ?: return
        isUnity = false
        safeBinding?.relativeBanner?.isVisible = true
        val adSize = UnityBannerSize.standard
        val banner = BannerView(act, "Banner_Android", adSize)
        banner.listener = object : BannerView.Listener() {
            override fun onBannerShown(bannerAdView: BannerView?) { }

            override fun onBannerClick(bannerAdView: BannerView?) { }

            override fun onBannerFailedToLoad(
                bannerAdView: BannerView?,
                errorInfo: BannerErrorInfo?
            ) {
                hideView()
                onFailedLoaded.invoke()
            }

            override fun onBannerLeftApplication(bannerAdView: BannerView?) { }

            override fun onBannerLoaded(bannerAdView: BannerView?) {
                isUnity = true
                isAdLoaded = true
            }
        }

        // Same guard and RelativeLayout cast requirement as in fetchAdmobBanner.
        if (!isAdmob && !isStartApp && !isApplovin) {
            banner.load()
            safeBinding?.relativeBanner?.removeAllViewsInLayout()
            safeBinding?.relativeBanner?.addView(banner)
            (banner.layoutParams as RelativeLayout.LayoutParams).addRule(
                RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE
            )
        }
    }

    /**
     * Throws when used outside the view lifetime; only onCreateView uses it, right after
     * inflation.
     */
    private val binding get() = safeBinding!!

    /**
     * Called on every load failure; does nothing once the view is destroyed.
     */
    private fun hideView() {
        safeBinding?.relativeBanner?.isVisible = false
    }

    /**
     * Skipped if AppLovin is already initialized. The mediation provider has to be set before
     * initializeSdk.
     */
    private fun onCreateApplovin(data: AdsData) {
        if (AppLovinSdk.getInstance(context).isInitialized) return
        AppLovinSdk.getInstance(context).mediationProvider = data.applovin.mediationProvider
        AppLovinSdk.initializeSdk(context) { }
    }

    /**
     * Unity test mode follows isDebug, which onViewCreated sets before calling this.
     */
    private fun onCreateUnity(data: AdsData) {
        if (UnityAds.isInitialized()) return

        UnityAds.initialize(context, data.unity.appId, isDebug == true, object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() { }
            override fun onInitializationFailed(
                error: UnityAds.UnityAdsInitializationError?,
                message: String?
            ) { }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        safeBinding = BannerUnitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        safeBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset so each new view gets its own three forced attempts.
        forceAttempt = 0
        val ctx = context ?: return

        // When ads are disabled in the config, no SDK is started and no banner is fetched.
        if (!AdUtils.getConfig(ctx).config.isEnabled()) return
        isDebug = AdConst.IS_DEBUG

        val data = AdUtils.getConfig(ctx)
        // Both SDK inits start before fetching, and fetchBanner runs right away without waiting
        // for either completion callback.
        onCreateUnity(data)
        onCreateApplovin(data)
        // A fresh copy each time the view is created, since fetchBanner uses up the list.
        adChannels = data.config.channels.toMutableList()
        fetchBanner()
    }

    companion object {
        private const val KEY_ARGUMENT_DEBUG = "isDebug"

        /**
         * Replaces any fragment in containerViewId with a new BannerUnit; does nothing when ads
         * are disabled in the config.
         */
        fun setBanner(activity: FragmentActivity, containerViewId: Int, isDebug: Boolean) {
            if (!AdUtils.getConfig(activity).config.isEnabled()) return

            val f = BannerUnit()
            val args = Bundle()
            args.putBoolean(KEY_ARGUMENT_DEBUG, isDebug)
            f.arguments = args
            val fm = activity.supportFragmentManager
            with (fm.beginTransaction()) {
                replace(containerViewId, f)
                // Allows the commit after the activity has saved its state, but the transaction
                // can then be lost when that state is restored.
                commitAllowingStateLoss()
            }
        }
    }
}
