/*
 * Splash screen that starts ad setup, animates the logo and loads app configuration before opening
 * the next screen. Config comes from the remote source on an IO coroutine, and if that throws the
 * raw config is used instead; either way the walkthrough intro is cached. After a one-second
 * pause, navigation runs on the main thread. It opens the welcome screen on a fresh install or
 * home otherwise, then finishes the task's activities.
 */
package com.eltelin.wallpaper.screen.activity.splash

import android.content.Intent
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.eltelin.feature.welcome.screen.Walkthrough
import com.google.android.gms.ads.MobileAds
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.databinding.ActivitySplashBinding
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.activity.home.HomeActivity
import com.eltelin.wallpaper.screen.activity.welcome.WelcomeActivity
import com.share.ads.AdInjector
import com.share.ads.AdManifests
import com.share.data.ConfigData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LogoActivity : Hilt_LogoActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    override fun setActivity() {
        initAds()
        initLogo()
        initConfig()
    }

    override fun fetch() {}

    override fun setObserve() {}

    private fun initAds() {
        AdInjector.resetScreenInterval(this)
        MobileAds.initialize(this) { }
    }

    private fun initConfig() {
        // Captured synchronously before the coroutine starts; the coroutine only reads this value
        // later.
        val isFreshInstall = vmShare.isFreshInstall()
        // Cleared first so the cached intro always comes from this launch's config.
        vmShare.clearContains(Walkthrough.cacheWelcomeData)
        lifecycleScope.launch(Dispatchers.IO) {
            var configData: ConfigData<*>? = null
            try {
                configData = vmShare.getRemoteConfig().apply {
                    vmShare.saveObject(Walkthrough.cacheWelcomeData, core.intro)
                    // Ad manifests are set up only from the remote config; the raw-config fallback
                    // skips this call.
                    AdManifests.init(ads, packageManager, "com.example.gallery")
                }
            } catch (e: Exception) {
                // fall back to the raw config when the remote one can't be used
                configData = vmShare.getRawConfig().apply {
                    vmShare.saveObject(Walkthrough.cacheWelcomeData, core.intro)
                }
            }
            // The pause starts after loading finishes, so total splash time is load time plus one
            // second.
            delay(1_000L)
            launch(Dispatchers.Main) {
                // Navigation happens only when some config was obtained.
                if (configData != null) {
                    startActivity(
                        Intent(
                            this@LogoActivity, if (isFreshInstall) WelcomeActivity::class.java
                            else HomeActivity::class.java
                        )
                    )
                    // Finishes this and any activities below it in the task, so Back does not
                    // return to the splash.
                    finishAffinity()
                }
            }
        }
    }


    private fun initLogo() {
        // When safeBinding is null, the logo is neither loaded nor animated.
        safeBinding?.logo?.let { view ->
            Glide.with(view).load(R.drawable.icon).into(view)
            // Grows the logo to 1.4 times its size after a 500 ms delay, over 600 ms, easing out.
            ViewCompat.animate(view)
                .scaleX(1.4f)
                .scaleY(1.4f)
                .setStartDelay(500L)
                .setDuration(600L)
                .setInterpolator(DecelerateInterpolator(1.2f))
                .start()
        }
    }

    val vmShare: ShareViewModel by viewModels()
}
