/*
 * Shows a splash icon that fades in, runs the caller's restore tasks against the app cache, then
 * navigates away and removes itself from the back stack. Screen starts the fade and a one-shot
 * effect together. The effect waits one second, awaits every task, then reads the cached welcome
 * list under Walkthrough's key to pick the next route.
 */
package com.eltelin.feature.welcome.screen

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.share.cache.CacheImpl
import com.share.data.WelcomeData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

// A task run with the app cache before the splash moves on
typealias RestoreData = suspend (CacheImpl) -> Unit

object Splash {
    const val route = "splash_screen"

    @Composable
    fun Screen(navHostController: NavHostController, target: String, painter: Painter, vararg beforeNext: RestoreData?) {
        var startAnimation by remember { mutableStateOf(false) }
        // Alpha goes from 0 to 1 over 3000 ms once startAnimation flips, so navigation can fire
        // after the 1000 ms delay, before the fade ends.
        val alphaAnim by animateFloatAsState(targetValue = if (startAnimation) 1f else 0f, label = "alpha-anim", animationSpec = tween(3000))
        val cache = CacheImpl(LocalContext.current)

        // Keyed on a constant, so it runs once while Splash stays in composition.
        LaunchedEffect(true) {
            startAnimation = true
            delay(1000)

            // Run every pre-navigation task concurrently and wait for all of them
            beforeNext.map { next -> async { next?.invoke(cache) } }.awaitAll()
            // An empty cached list goes to target; any stored entry goes to Walkthrough.
            val destination = if (cache.getList(Walkthrough.cacheWelcomeData, WelcomeData::class.java).isEmpty()) target else Walkthrough.route
            navHostController.navigate(destination) {
                // The inclusive pop removes the splash so Back cannot return to it.
                popUpTo(route) { inclusive = true }
            }
        }

        Surface(color = MaterialTheme.colorScheme.background) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(painter = painter, contentDescription = "icon", modifier = Modifier
                    .size(120.dp)
                    .alpha(alphaAnim)
                )
            }
        }
    }
}
