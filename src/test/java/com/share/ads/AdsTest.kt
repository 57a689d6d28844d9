package com.share.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.share.ads.unit.InterstitialUnit
import com.share.ads.unit.OpenAppUnit
import com.share.data.AdsData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's ad code on the SDK stand-ins, which fill no ad: config storage and InterstitialUnit's frequency rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    /**
     * Only the interval and whether one count covers all screens vary. The waterfall order is
     * admob, unity, applovin.
     */
    private fun ads(interval: Int, isGlobal: Boolean) = AdsData(
        AdsData.AdmobData("app", "banner", "interstitial", "native", "reward", "open"),
        AdsData.ApplovinData("key", "max", "banner", "interstitial", "native", "reward", "open"),
        AdsData.StartAppData("app"),
        AdsData.UnityData("game"),
        AdsData.AdsConfigData(true, "admob", listOf("admob", "unity", "applovin"), listOf("wallpaper"), interval, isGlobal),
    )

    /**
     * Calls show() and tells whether an ad was tried. A skipped show calls onHide(false) at once; a tried one
     * runs the waterfall, and Unity loads at show time, so onHide waits for the stand-ins' failed-to-load
     * callbacks on the main looper. Either way show() ends in onHide(false), once.
     */
    private fun tried(unit: InterstitialUnit): Boolean {
        val hides = mutableListOf<Boolean>()
        unit.show(activity) { hides += it }
        val tried = hides.isEmpty()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), hides)
        return tried
    }

    @Test
    fun showTriesAnAdOnTheFirstShowAndOnceEachInterval_perScreenOrGlobal() {
        AdInjector.injectConfig(activity, ads(interval = 3, isGlobal = false))
        val home = InterstitialUnit(false, "home")
        val favorite = InterstitialUnit(false, "favorite")
        // At interval 3 per screen, shows 1 and 4 try an ad, and shows 2, 3 and 5 are skipped.
        assertEquals(listOf(true, false, false, true, false), List(5) { tried(home) })
        assertEquals(true, tried(favorite)) // a count of its own

        AdInjector.injectConfig(activity, ads(interval = 2, isGlobal = true))
        // The count is shared by all screens, so favorite, coming between two home shows, takes
        // the skipped turn.
        assertEquals(listOf(true, false, true), listOf(tried(home), tried(favorite), tried(home)))

        // an interval of 0 leaves no show between two ads
        AdInjector.injectConfig(activity, ads(interval = 0, isGlobal = false))
        // This screen has not been shown before, so earlier counts play no part.
        val detail = InterstitialUnit(false, "detail")
        assertEquals(listOf(true, true), List(2) { tried(detail) })
    }

    @Test
    fun anAppOpenShowThatWaitsForItsAdCompletesOnce_aLaterFetchCompletesNothingOfIt() {
        AdInjector.injectConfig(activity, ads(interval = 3, isGlobal = false))
        val unit = OpenAppUnit(activity.application, false)
        var completed = 0
        unit.showAdIfAvailable(activity, shouldRecall = true) { completed++ }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, completed) // the stand-in fills no ad: the failed load completes the waiting show

        // This later fetch has no callback, and the first show's callback must not run again.
        unit.showAdIfAvailable(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, completed)
    }

    @Test
    fun getConfigReturnsTheInjectedConfig_resetStartsCountingAgain() {
        // Before injection nothing is stored, so the nullable getter gives null.
        assertNull(AdUtils.getConfigNullable(activity))
        val injected = ads(interval = 4, isGlobal = true)
        AdInjector.injectConfig(activity, injected)
        val read = AdUtils.getConfig(activity)
        assertEquals(injected.config, read.config)
        assertEquals(injected.admob, read.admob)
        assertEquals(injected.applovin, read.applovin)
        assertEquals(injected.unity, read.unity)

        AdUtils.saveScreenInterval(activity, "global", 3)
        AdUtils.saveScreenInterval(activity, "home", 5)
        // Reset zeroes the global count and each screen's count.
        AdInjector.resetScreenInterval(activity)
        assertEquals(0, AdUtils.getScreenInterval(activity, "global"))
        assertEquals(0, AdUtils.getScreenInterval(activity, "home"))
    }
}
