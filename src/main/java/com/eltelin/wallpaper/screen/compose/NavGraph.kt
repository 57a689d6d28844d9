/*
 * Builds the app's navigation host, which opens on the splash route, and maps each Screen route to
 * the composable shown for it. Every destination first sets the Firebase Analytics default
 * parameter "screen" to its own route, so events logged afterwards carry the current screen. The
 * splash destination gives the splash screen a callback that loads the remote config through the
 * shared view model. On a fresh install it caches the intro data and sets up ads, and if the
 * remote fetch throws it uses the bundled config instead, without ads. The web route takes its
 * title and url as query arguments.
 */
package com.eltelin.wallpaper.screen.compose

import android.app.Activity
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.eltelin.feature.welcome.screen.Splash
import com.eltelin.feature.welcome.screen.Walkthrough
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.compose.collection.CollectionScreen
import com.eltelin.wallpaper.screen.compose.detail.DetailCompactScreen
import com.eltelin.wallpaper.screen.compose.home.HomeScreen
import com.eltelin.wallpaper.screen.compose.home.page.ImageScreen
import com.eltelin.wallpaper.screen.compose.web.WebScreen
import com.share.ads.AdManifests

/**
 * Every destination shares navHostController for navigation, while window and activity are only
 * handed on to the screens that take them.
 */
@Composable
fun SetupNavGraph(
    navHostController: NavHostController,
    window: Window,
    activity: Activity
) {
    NavHost(
        navController = navHostController,
        startDestination = Screen.Splash.route
    ) {
        composable(Screen.Splash.route) {
            val vmShare = hiltViewModel<ShareViewModel>()

            Firebase.analytics.setDefaultEventParameters(bundleOf("screen" to Screen.Splash.route))

            Splash.Screen(
                navHostController = navHostController,
                target = Screen.Home.route,
                painter = painterResource(id = R.drawable.icon),
                { cache ->
                    val isFreshInstall = vmShare.isFreshInstall()
                    // The cached intro entry is cleared before the config is read, so only the
                    // fresh-install branches below write it again.
                    cache.clearContains(Walkthrough.cacheWelcomeData)
                    try {

                        val data = vmShare.getRemoteConfig()
                        // On a repeat launch the fetched config is read but nothing here uses it.
                        if (isFreshInstall) {
                            cache.saveObject(
                                Walkthrough.cacheWelcomeData,
                                data.core.intro
                            )
                            // Ads are set up only when the remote config loads; the fallback path
                            // below skips this step.
                            AdManifests.init(
                                adList = data.ads,
                                packageManager = activity.packageManager,
                                packageName = "com.example.wallpaper"
                            )
                        }

                    } catch (e: Exception) {
                        // Remote config unavailable: fall back to the bundled config
                        val data = vmShare.getRawConfig()
                        // Same intro caching as above, but from the bundled config.
                        if (isFreshInstall) {
                            cache.saveObject(
                                Walkthrough.cacheWelcomeData,
                                data.core.intro
                            )
                        }
                    }
                }
            )
        }

        composable(route = Screen.Walkthrough.route) {
            Firebase.analytics.setDefaultEventParameters(bundleOf("screen" to Screen.Walkthrough.route))
            Walkthrough.Screen(
                target = Screen.Home.route,
                navHostController = navHostController
            )
        }

        composable(route = Screen.Home.route) {
            Firebase.analytics.setDefaultEventParameters(bundleOf("screen" to Screen.Home.route))
            HomeScreen(
                window = window,
                activity = activity,
                navHostController = navHostController,
            )
        }

        composable(route = Screen.Detail.route) {
            Firebase.analytics.setDefaultEventParameters(bundleOf("screen" to Screen.Detail.route))
            DetailCompactScreen(
                activity = activity,
                navHostController = navHostController
            )
        }

        composable(route = Screen.Collection.route) {
            Firebase.analytics.setDefaultEventParameters(bundleOf("screen" to Screen.Collection.route))
            CollectionScreen(
                navHostController = navHostController
            )
        }

        composable(route = Screen.Image.route) {
            // Also sets "home" to false, matching subScreen = true below, so analytics can tell
            // this standalone image destination apart.
            Firebase.analytics.setDefaultEventParameters(bundleOf("screen" to Screen.Image.route, "home" to false))
            ImageScreen(
                parentNavHost = navHostController,
                activity = activity,
                subScreen = true
            )
        }

        // Both arguments are optional query parameters, so a caller navigates with a route like
        // web_screen?title=Help&url=..., URL-encoding any value that contains & or =.
        composable(
            route = Screen.Web.route + "?title={title}&url={url}"
        ) {
            Firebase.analytics.setDefaultEventParameters(bundleOf("screen" to Screen.Web.route))
            val url = it.arguments?.getString("url")
            val title = it.arguments?.getString("title")

            // If either argument is missing, the destination draws nothing and the screen stays
            // blank.
            if (url != null && title != null) {
                WebScreen(
                    navHostController = navHostController,
                    url = url,
                    title = title
                )
            }
        }

    }
}
