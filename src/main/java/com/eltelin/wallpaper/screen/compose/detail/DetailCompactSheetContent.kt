/*
 * Lays out the compact detail screen's bottom sheet as a column of three tappable rows followed by
 * bottom spacing. The first two rows build their click handlers from the same images, pager state
 * and context, but each gets its own result launcher. The third row gets the live wallpaper
 * collection and the navigation controller instead. Every handler also receives the same coroutine
 * scope, sheet state and open flag.
 */
package com.eltelin.wallpaper.screen.compose.detail

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.ui.component.ListTile
import kotlinx.coroutines.CoroutineScope

/**
 * The opt-ins are needed because PagerState and SheetState belong to experimental foundation and
 * material3 APIs.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.DetailCompactSheetContent(
	items: List<Image>,
	pagerState: PagerState,
	context: Context,
	resultUCrop: ManagedActivityResultLauncher<Intent, ActivityResult>,
	scope: CoroutineScope,
	sheetState: SheetState,
	isSheetOpen: MutableState<Boolean>,
	resultCollectionUCrop: ManagedActivityResultLauncher<Intent, ActivityResult>,
	collection: State<Collection<*>>,
	navHostController: NavHostController
) {
	// A nested Column groups the rows, even though the receiver is already a ColumnScope.
	Column {
		// This row gets resultUCrop, so any result it launches is delivered to that launcher
		// rather than the collection one.
		ListTile(
			text = "Set Wallpaper",
			onClick = CropAction(
				items,
				pagerState,
				context,
				resultUCrop,
				scope,
				sheetState,
				isSheetOpen
			)
		)
		// Inputs match the row above except for the launcher, resultCollectionUCrop.
		ListTile(
			text = "Add Live Wallpaper",
			onClick = CollectionCropAction(
				items,
				pagerState,
				context,
				resultCollectionUCrop,
				scope,
				sheetState,
				isSheetOpen
			)
		)
		// The theme color is only used while there are live wallpapers to view
		val viewColor = MaterialTheme.colorScheme.onSurface.takeIf { collection.value.isNotEmpty() }
		// With no live wallpapers the text falls back to Color.Unspecified; the row stays
		// clickable, but the tap then does nothing.
		ListTile(
			text = "View Live Wallpaper",
			color = viewColor ?: Color.Unspecified,
			onClick = OpenCollectionAction(collection, navHostController, scope, sheetState, isSheetOpen)
		)
		// Leaves 16 dp of empty space below the last row.
		Spacer(Modifier.height(16.dp))
	}
}
