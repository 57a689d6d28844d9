/*
 * Builds the click handlers for the detail sheet's three options. The first two find the current
 * pager image, load its original bitmap with a crop callback that sends the Uri to the given
 * launcher, and use the loaded result differently; only the second passes enableCrop = true. The
 * third stores an album id, name and list of live wallpapers on the navigation controller and then
 * navigates to the wallpaper screen. Each returned lambda then launches a coroutine on its own Job
 * that hides the sheet and clears the open flag.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)

package com.eltelin.wallpaper.screen.compose.detail

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.eltelin.feature.wallpaper.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun setWallpaperAction(
	images: List<Image>,
	state: PagerState,
	context: Context,
	result: ActivityResultLauncher<Intent>,
	scope: CoroutineScope,
	sheetState: SheetState,
	isSheetOpen: MutableState<Boolean>
): () -> Unit = {
	currentImage(images, state)
		.loadOriginalBitmap(
			context,
			crop = {
				cropUri(context, it, result)
			}
		) {
			// The loaded result is passed to WallpaperSetter along with the context.
			WallpaperSetter.setWallpaper(context, it)
		}
	
	val job = Job()
	scope.launch(job) {
		// hide() suspends until the sheet's hide animation ends, so the open flag is cleared only
		// afterwards.
		sheetState.hide()
		isSheetOpen.value = false
		job.cancel()
	}
}

fun addLiveWallpaperAction(
	images: List<Image>,
	state: PagerState,
	context: Context,
	result: ManagedActivityResultLauncher<Intent, ActivityResult>,
	scope: CoroutineScope,
	sheetState: SheetState,
	isSheetOpen: MutableState<Boolean>
): () -> Unit = {
	currentImage(images, state)
		.loadOriginalBitmap(
			context,
			enableCrop = true,
			crop = {
				cropUri(context, it, result)
			}
		) {
			// A null result from the conversion selects the failure toast below.
			val liveWallpaper = it.toLiveWallpaper(context)
			if (liveWallpaper != null) {
				context.showToast("Live wallpaper added successfully!")
				// The labelled return leaves only the loadOriginalBitmap callback, which skips the
				// failure toast.
				return@loadOriginalBitmap
			}
			context.showToast("Failed to add live wallpaper")
		}
	
	val job = Job()
	scope.launch(job) {
		sheetState.hide()
		isSheetOpen.value = false
		job.cancel()
	}
}

/**
 * The suppression covers the cast to Collection<LiveWallpaperInfo>; generics are erased, so
 * elements are not checked when it runs.
 */
@Suppress("UNCHECKED_CAST")
fun viewLiveWallpaperAction(
	liveWallpapers: State<Collection<*>>,
	navHostController: NavHostController,
	scope: CoroutineScope,
	sheetState: SheetState,
	isSheetOpen: MutableState<Boolean>
): () -> Unit = {
	navHostController["albumId"] = 1
	navHostController["albumName"] = "Live Wallpaper"
	navHostController["wallpapers"] = (liveWallpapers.value as Collection<LiveWallpaperInfo>).toList()
	navHostController.navigate(Routes.WallpaperScreen)
	
	val job = Job()
	scope.launch(job) {
		// This is the same close sequence as the other actions, started after navigate has been
		// called.
		sheetState.hide()
		isSheetOpen.value = false
		job.cancel()
	}
}
