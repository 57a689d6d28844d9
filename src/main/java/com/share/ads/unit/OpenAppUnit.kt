/*
 * Shows app-open ads from AdMob or AppLovin MAX when the app process returns to the foreground.
 * Activity lifecycle callbacks track the resumed activity to show on. The process lifecycle
 * observer then calls showAdIfAvailable with recall on each start. When no fresh ad is held,
 * fetchAd loads one, and its load callback shows it once the stored recall flag is set. The
 * loading, showing and load-time fields are shared across these paths, and the stored completion
 * callback runs once the ad is dismissed or fails to load or show.
 */
package com.share.ads.unit

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.share.ads.AdUtils
import com.share.ads.isEnabled
import java.util.Date

/**
 * Constructing an instance registers it for activity callbacks and adds a process lifecycle
 * observer. onStopCallback runs on every process stop, while onStartCallback runs on start only
 * when a config can be read.
 */
class OpenAppUnit @JvmOverloads constructor(
   private val application: Application,
   private val isDebug: Boolean,
   private val onStopCallback: () -> Unit = {},
   private val onStartCallback: () -> Unit = {},
) : Application.ActivityLifecycleCallbacks {

   override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
   override fun onActivityStarted(activity: Activity) {}
   override fun onActivityPaused(activity: Activity) {}
   override fun onActivityStopped(activity: Activity) {}
   override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
   override fun onActivityDestroyed(activity: Activity) {
      // A destroyed activity is no show target, and is not kept alive here.
      if (currentActivity == activity) currentActivity = null
   }

   // This is the activity that ads are shown on. It is set on resume and cleared on its destroy,
   // on process destroy, or when an activity named AdActivity resumes.
   private var currentActivity: Activity? = null

   private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
   private var admobAppOpenAd: AppOpenAd? = null

   private var applovinMaxAppOpenAd: MaxAppOpenAd? = null
   // Set while a load is in flight, so that repeated fetchAd calls do not start a second load.
   private var isLoadingAd = false
   private var isShowingAd = false
   // This is the wall-clock time in milliseconds of the last successful load. Its initial value of
   // 0 makes any held ad count as stale.
   private var loadTime: Long = 0
   // When true, a finished load goes on to show the ad at once instead of only caching it.
   private var shouldRecall = false
   // This is replaced only when showAdIfAvailable is called with recall, so load failures and
   // AppLovin dismissals run the no-op default otherwise.
   private var onShowAdComplete: () -> Unit = {}

   init {
      val lifecycleObserver = LifecycleEventObserver { _, event ->
         when (event) {
            Lifecycle.Event.ON_DESTROY -> {
               currentActivity = null
            }

            Lifecycle.Event.ON_STOP -> {
               onStopCallback()
            }

            Lifecycle.Event.ON_START -> {
               val appConfig = AdUtils.getConfigNullable(application)?.config
               if (appConfig != null) {
                  // A channel other than applovin or admob skips the show, though onStartCallback
                  // still runs.
                  val channel = if (AdUtils.FORCE_ADS) "admob" else appConfig.mainChannel
                  if (appConfig.isEnabled() && (channel == "applovin" || channel == "admob")) {
                     // currentActivity is null until an activity resumes and again after it is
                     // destroyed, so nothing is shown then.
                     currentActivity?.let {
                        showAdIfAvailable(it, true)
                     }
                  }
                  onStartCallback()
               }
            }

            else -> {}
         }
      }

      application.registerActivityLifecycleCallbacks(this)

      ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
   }

   private fun getAdRequest(): AdRequest {
      return AdManagerAdRequest.Builder().build()
   }

   // An ad from either network counts as available only if it was loaded within the last four
   // hours.
   private fun isAdAvailable(): Boolean {
      return (admobAppOpenAd != null || applovinMaxAppOpenAd != null) && wasLoadTimeLessThanNHoursAgo(
         4
      )
   }

   private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
      val dateDifference: Long = Date().time - loadTime
      val numMilliSecondsPerHour: Long = 3600000
      // For example, with numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 5
      // hours ago gives 18,000,000, which is not below the limit, so it is stale.
      return dateDifference < (numMilliSecondsPerHour * numHours)
   }

   // Returns without loading while a load is running or a fresh ad is already held. The network is
   // chosen from the config unless FORCE_ADS forces admob.
   fun fetchAd() {
      if (isLoadingAd || isAdAvailable()) {
         return
      }

      isLoadingAd = true
      val config = AdUtils.getConfig(application)
      val channel = if (AdUtils.FORCE_ADS) "admob" else config.config.mainChannel
      when (channel) {
         "admob" -> {
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
               override fun onAdLoaded(ad: AppOpenAd) {
                  admobAppOpenAd = ad
                  isLoadingAd = false
                  loadTime = Date().time
                  // Only a load requested through a recall path shows straight away. Otherwise the
                  // ad waits for the next showAdIfAvailable call.
                  if (shouldRecall) {
                     currentActivity?.let {
                        showAdIfAvailable(
                           it,
                           onShowAdComplete = onShowAdComplete
                        )
                     }
                  }
               }

               // Running the stored completion lets a caller waiting on the recall path continue
               // without an ad.
               override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                  isLoadingAd = false
                  onShowAdComplete()
               }
            }

            val request = getAdRequest()
            val cb = loadCallback

            if (cb != null) {
               // In debug the fixed unit id below is used instead of the configured one.
               if (isDebug) {
                  AppOpenAd.load(
                     application,
                     "ca-app-pub-3940256099942544/3419835294",
                     request,
                     cb
                  )
               } else {
                  val resolvedAdId = config.admob.openAppId
                  if (resolvedAdId.isNotEmpty() && resolvedAdId.isNotBlank()) {
                     AppOpenAd.load(
                        application,
                        resolvedAdId,
                        request,
                        cb
                     )
                  }
               }
            }
         }

         "applovin" -> {
            // Each fetch builds a new MaxAppOpenAd, so the field is non-null before its load
            // finishes.
            applovinMaxAppOpenAd = MaxAppOpenAd(
               config.applovin.openAppId,
               application
            )

            applovinMaxAppOpenAd?.setListener(object : MaxAdListener {
               override fun onAdLoaded(ad: MaxAd?) {
                  isLoadingAd = false
                  loadTime = Date().time
                  if (shouldRecall) {
                     currentActivity?.let {
                        showAdIfAvailable(
                           it,
                           onShowAdComplete = onShowAdComplete
                        )
                     }
                  }
               }

               override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                  isLoadingAd = false
                  onShowAdComplete()
               }

               override fun onAdDisplayed(ad: MaxAd?) {
                  isShowingAd = true
               }


               override fun onAdHidden(ad: MaxAd?) {
                  // Clearing the ad lets the next fetchAd get past the availability check and load
                  // a new one.
                  applovinMaxAppOpenAd = null
                  isShowingAd = false
                  onShowAdComplete()
               }

               override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                  onShowAdComplete()

               }

               override fun onAdClicked(ad: MaxAd?) {
               }
            })

            applovinMaxAppOpenAd?.loadAd()
         }

         else -> {
            // No load is started for an unknown channel, and only the completion runs.
            onShowAdComplete()
         }
      }
   }

   override fun onActivityResumed(activity: Activity) {
      Log.d("Tamsin", activity::class.simpleName ?: "-")
      // The resumed activity's class name is checked, and an activity named AdActivity is not used
      // as a show target.
      if (activity::class.simpleName != "AdActivity") {
         currentActivity = activity
      } else {
         currentActivity = null
      }
   }

   fun showAdIfAvailable(
      activity: Activity,
      shouldRecall: Boolean = false,
      onShowAdComplete: () -> Unit = {}
   ) {
      val config = AdUtils.getConfig(activity)
      // With no channels or ads disabled, the caller is released at once and nothing is loaded.
      if (config.config.channels.toList().isEmpty() || !config.config.isEnabled()) {
         onShowAdComplete()
         return
      }


      // Stored for the load callbacks, which read it after this call returns.
      this.shouldRecall = shouldRecall

      if (shouldRecall) {
         // Stored to run once, whichever callback reaches it first; a later failed fetch finds it
         // already run.
         var pending = true
         this.onShowAdComplete = { if (pending) { pending = false; onShowAdComplete() } }
         currentActivity = activity
      }

      // While an ad is on screen, or no fresh ad is held, this only fetches. With recall set, the
      // load callback shows the ad later.
      if (isShowingAd || !isAdAvailable()) {
         fetchAd()
         return
      }

      Log.d(LOG_TAG, "Will show ad.")
      // FORCE_ADS wins, and otherwise mainChannel is used if it is applovin or admob. For example,
      // a mainChannel of "other" falls back to applovin.
      val channel = if (AdUtils.FORCE_ADS) {
         "admob"
      } else if (listOf("applovin", "admob").contains(config.config.mainChannel)) {
         config.config.mainChannel
      } else {
         "applovin"
      }
      when (channel) {
         "admob" -> {
            // The callback is attached before show, so that dismissal clears the ad and resets
            // isShowingAd.
            admobAppOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
               override fun onAdDismissedFullScreenContent() {
                  admobAppOpenAd = null
                  isShowingAd = false
                  onShowAdComplete()
               }

               override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                  onShowAdComplete()
               }

               override fun onAdShowedFullScreenContent() {
                  isShowingAd = true
               }
            }
            admobAppOpenAd?.show(activity)
         }

         "applovin" -> {
            // If the MAX ad is not ready, nothing is shown here and the completion is not run by
            // this call.
            if (applovinMaxAppOpenAd?.isReady == true) applovinMaxAppOpenAd?.showAd()
         }
      }
   }

   companion object {
      /**
       * This is the log tag for the show path.
       */
      const val LOG_TAG: String = "OpenApp"
   }
}
