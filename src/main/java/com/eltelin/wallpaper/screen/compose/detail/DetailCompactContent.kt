/*
 * Lays out the compact detail screen's action buttons, each a FloatingActionButton whose onClick
 * is a function object from this package. Only the close handler is remembered; the download,
 * share and favorite handlers are new instances on each recomposition. The favorite button's color
 * and icon read isFavorite, so a change to that state recomposes this content. All four buttons
 * share zero elevation and 8dp bottom padding.
 */
package com.eltelin.wallpaper.screen.compose.detail

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.share.ads.unit.InterstitialUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Column of four floating buttons for the compact detail layout: close sheet, save to gallery,
 * share and favorite. Every action that reads the current image indexes items with
 * pagerState.currentPage, so items must hold one entry per pager page in the same order.
 */
@Composable
internal fun DetailCompactContent(
    isSheetOpen: MutableState<Boolean>,
    launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    permissions: List<String>,
    items: List<Image>,
    pagerState: PagerState,
    scope: CoroutineScope,
    vmShare: ShareViewModel,
    interstitialUnit: MutableState<InterstitialUnit>,
    context: Context,
    isStoragePermissionGranted: MutableState<Boolean>,
    source: String,
    isFavorite: State<Boolean>,
    vmImage: ImageViewModel,
) {
    // Keyed on the state object itself, so one handler instance survives recompositions and is
    // rebuilt only when a different MutableState is passed in.
    val sheetCloseClick = remember(isSheetOpen) { SheetCloseAction(isSheetOpen) }
    // The close button uses a fixed color instead of the theme's primary color, which the other
    // three buttons use.
    FloatingActionButton(
        onClick = sheetCloseClick,
        modifier = Modifier.padding(bottom = 8.dp),
        containerColor = Color(130, 205, 71, 255),
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp),
    ) {
        // With contentDescription null the icon adds no accessibility label, and the same holds
        // for every icon below.
        Icon(Icons.Outlined.Close, contentDescription = null, tint = Color.White)
    }
    // The download and share actions are rebuilt on every recomposition; they read the page only
    // when clicked, so the current image is resolved at tap time.
    FloatingActionButton(
        onClick = DownloadImageAction(
            launcher = launcher,
            permissions = permissions,
            items = items,
            pagerState = pagerState,
            scope = scope,
            vmShare = vmShare,
            interstitialUnit = interstitialUnit,
            context = context,
            isStoragePermissionGranted = isStoragePermissionGranted,
            source = source,
        ),
        modifier = Modifier.padding(bottom = 8.dp),
        containerColor = MaterialTheme.colorScheme.primary,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp),
    ) {
        Icon(Icons.Outlined.Download, contentDescription = null, tint = Color.White)
    }
    // Unlike download, share gets no coroutine scope, view model, ad unit or source, but it still
    // receives the permission launcher and the granted flag.
    FloatingActionButton(
        onClick = ShareImageAction(
            launcher = launcher,
            permissions = permissions,
            items = items,
            pagerState = pagerState,
            context = context,
            isStoragePermissionGranted = isStoragePermissionGranted,
        ),
        modifier = Modifier.padding(bottom = 8.dp),
        containerColor = MaterialTheme.colorScheme.primary,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp),
    ) {
        Icon(Icons.Outlined.Share, contentDescription = null, tint = Color.White)
    }
    // The handler gets only items, pager and view model; the shown state comes from isFavorite, so
    // the color and icon change only after that state updates.
    FloatingActionButton(
        onClick = FavoriteToggleAction(items = items, pagerState = pagerState, vmImage = vmImage),
        modifier = Modifier.padding(bottom = 8.dp),
        containerColor = if (isFavorite.value) Color(255, 191, 191) else MaterialTheme.colorScheme.primary,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp),
    ) {
        // Filled icon when favorite and outlined otherwise, with a white tint in both cases.
        Icon(
            if (isFavorite.value) Icons.Rounded.Favorite else Icons.Outlined.FavoriteBorder,
            contentDescription = null,
            tint = Color.White,
        )
    }
}
