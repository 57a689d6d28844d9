/*
 * Click handler that navigates to the collection route and then hides the bottom sheet, but only
 * while the observed collection has at least one element.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.eltelin.wallpaper.screen.compose.detail

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.eltelin.wallpaper.screen.compose.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenCollectionAction(
    private val collection: State<Collection<*>>,
    private val navHostController: NavHostController,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val isSheetOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // collection.value is read at click time, so the latest state decides; with an empty
        // collection the click does nothing and the sheet stays open.
        if (collection.value.isNotEmpty()) {
            navHostController.navigate(Screen.Collection.route)
            scope.launch { hideSheetAfterCollection(sheetState, isSheetOpen) }
        }
    }
}
