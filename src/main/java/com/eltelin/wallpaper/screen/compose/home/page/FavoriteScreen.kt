/*
 * Shows the user's favorite images in a staggered grid and reloads them each time the screen's
 * lifecycle owner resumes. rememberLifecycleEvent turns lifecycle callbacks into Compose state. A
 * LaunchedEffect keyed on that state asks ImageViewModel for favorites whenever the event is
 * ON_RESUME. The grid then renders whatever the favorites LiveData last emitted.
 */
package com.eltelin.wallpaper.screen.compose.home.page

import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.ui.component.ImageStaggered
import com.eltelin.wallpaper.utils.findActivity

@Composable
fun FavoriteScreen(
    parentNavHost: NavHostController,
    navHostController: NavHostController,
    window: Window
) {
    val context = LocalContext.current

    val imageViewModel: ImageViewModel = hiltViewModel()

    val favoriteImages by imageViewModel.lFavoriteImages.observeAsState()

    val lifecycleEvent = rememberLifecycleEvent()

    // Keying on the event restarts this block on every change, so coming back to the screen
    // (ON_PAUSE, then ON_RESUME) fetches again.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            imageViewModel.getFavoriteImages()
        }
    }

    ImageStaggered(
        context.findActivity(),
        favoriteImages,
        parentNavHost,
        "No Favorite Images",
        "Favorite"
    )
}

// Returns the latest lifecycle event of the given owner
@Composable
fun rememberLifecycleEvent(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
): Lifecycle.Event {
    // ON_ANY is only a starting value; the resume check never matches it, so nothing loads until a
    // real event arrives.
    var state by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            state = event
        }
        // A newly added observer is sent the events that bring it up to the owner's current state,
        // so an owner that is already resumed yields ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose, or when the owner key changes, stops old
            // lifecycles from writing into this state.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    return state
}
