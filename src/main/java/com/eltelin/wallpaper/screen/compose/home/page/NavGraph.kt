/*
 * Builds the home page's nested navigation graph with image, category and favorite destinations,
 * starting at the image page. Each destination sets Firebase Analytics default event parameters
 * before composing its screen, so events logged afterwards carry that screen tag. parentNavHost is
 * handed down so pages can navigate in the outer graph.
 */
package com.eltelin.wallpaper.screen.compose.home.page

import android.app.Activity
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.eltelin.wallpaper.screen.compose.Screen

@Composable
fun SetupNavGraphHome(
    activity: Activity?,
    navHostController: NavHostController,
    window: Window,
    parentNavHost: NavHostController
) {
    NavHost(navController = navHostController, startDestination = Screen.Image.route) {
        composable(route =  Screen.Image.route) {
            // The image destination tags events with the splash route plus a home flag, not with
            // the image route.
            Firebase.analytics.setDefaultEventParameters(
                bundleOf(
                    "screen" to Screen.Splash.route,
                    "home" to true
                )
            )

            // No activity is passed and subScreen stays false, so no banner container is shown and
            // images load from the cached config.
            ImageScreen(parentNavHost = parentNavHost)
        }


        composable(route =  Screen.Category.route) {
            Firebase.analytics.setDefaultEventParameters(
                bundleOf("screen" to Screen.Category.route)
            )
            CategoryScreen(parentNavHost = parentNavHost)
        }
        composable(route =  Screen.Favorite.route) {
            Firebase.analytics.setDefaultEventParameters(
                bundleOf("screen" to Screen.Favorite.route)
            )
            // The favorite screen also receives this inner controller and the window.
            FavoriteScreen(parentNavHost, navHostController, window)
        }
    }
}
