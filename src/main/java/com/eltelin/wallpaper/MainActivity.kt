package com.eltelin.wallpaper

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.rememberNavController
import com.google.android.gms.ads.MobileAds
import com.eltelin.wallpaper.screen.compose.SetupNavGraph
import com.share.ads.AdInjector
import dagger.hilt.android.AndroidEntryPoint

/**
 * Host of the Compose screens: every one of them is reached through SetupNavGraph, which opens on
 * the splash route.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * The screen interval is reset on every creation, including recreation after a configuration
     * change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ads are set up as LogoActivity does
        AdInjector.resetScreenInterval(this)
        // The completion callback is empty, so composing the nav graph never waits for ad
        // initialization.
        MobileAds.initialize(this) { }
        setContent {
            SetupNavGraph(rememberNavController(), window, this)
        }
    }
}
