/*
 * Shows a two-column staggered grid of images from a ViewState, with a skeleton while loading, an
 * error message on failure and an empty-state text. A tap with no selection shows an interstitial,
 * stores the full list, tapped index and source in the shared view model, and navigates to the
 * detail screen. A long press starts a multi-selection held in local state, which drives item
 * dimming and the Cancel/Download bar. Download asks for storage permissions if they are missing;
 * once granted, it downloads the selection on the IO dispatcher, clears it, records feature use
 * and forces an interstitial.
 */
package com.eltelin.wallpaper.ui.component

import android.Manifest
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.eltelin.feature.wallpaper.DownloadImage
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.domain.entity.DetailParams
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.compose.Screen
import com.eltelin.wallpaper.screen.compose.detail.checkPermissionsForStorage
import com.share.ads.AdConst
import com.share.ads.unit.InterstitialUnit
import com.share.foundation.base.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun ImageStaggered(
    activity: Activity,
    data: ViewState<List<Image>>?,
    navHostController: NavHostController,
    empty: String = "No Data",
    source: String
) {
    val vmShare = hiltViewModel<ShareViewModel>()

    // Remembered without keys, so the unit is built once per composition and a later change of
    // source does not rebuild it; the tag is the source with a prefix, e.g. "home" gives
    // "staggered-home".
    val interstitialUnit = remember { mutableStateOf(InterstitialUnit(AdConst.IS_DEBUG, "staggered-$source")) }

    // Membership in this selection is tested by image id. Each change assigns a new list so
    // Compose sees a new value and recomposes.
    val selectedImages = remember { mutableStateOf(listOf<Image>()) }

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val permissions = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // Checked once on first composition; afterwards only the launcher callback changes it, and
    // only to true, never back to false.
    var isStoragePermissionGranted by remember {
        mutableStateOf(checkPermissionsForStorage(context, permissions))
    }

    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { map ->
        if (map.values.isNotEmpty()) {
            // ANDs every grant result, so one denial keeps the flag false, e.g. {READ: true,
            // WRITE: false} gives false. The isNotEmpty guard is needed because reduce throws on
            // an empty collection.
            val result = map.values.reduce { acc, next -> acc && next }
            if (result) {
                isStoragePermissionGranted = true
            }
        }
    }

    // Keyed on activity, so onCreate runs again only when a different Activity instance is passed.
    LaunchedEffect(activity) {
        interstitialUnit.value.onCreate(activity)
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        when {
            // The empty-text branch covers a successful load that returned no images.
            data is ViewState.Success -> {
                val images = data.data
                if (data.data.isEmpty()) {
                    Text(
                        text = empty,
                    )
                } else {
                    LazyVerticalStaggeredGrid(
                        columns = StaggeredGridCells.Fixed(2),
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(8.dp),
                        verticalItemSpacing = 8.dp,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The item height cycles with index % 3: indices 0, 1, 2 give 280, 295 and
                        // 310 dp, and index 4 gives 1 * 15 + 280 = 295 dp. This is what staggers
                        // the columns.
                        items(images.size) { index ->
                            GlideImage(
                                model = images[index].hdUrl(),
                                contentDescription = images[index].id,
                                modifier = Modifier
                                    .scale(
                                        0.9f.takeIf { selectedImages.value.any { image -> image.id == data.data[index].id } } ?: 1f
                                    )
                                    .alpha(
                                        0.3f.takeIf { selectedImages.value.any { image -> image.id == data.data[index].id } } ?: 1f
                                    )
                                    .clip(RoundedCornerShape(8.dp)) // Add rounded corners
                                    .combinedClickable(
                                        onLongClick = {
                                            val items = selectedImages.value.toMutableList()
                                            if (items.any { image -> image.id == data.data[index].id }) {
                                                items.remove(data.data[index])
                                            } else {
                                                items.add(data.data[index])
                                            }
                                            selectedImages.value = items
                                        },
                                        onClick = {
                                            if (selectedImages.value.isEmpty()) {
                                                // Storing the detail data and navigating happen
                                                // inside the callback handed to show, so they run
                                                // only when the interstitial unit invokes it.
                                                interstitialUnit.value.show(activity) {
                                                    // Passing the whole list plus the tapped index lets
                                                    // the detail screen start at the tapped image while
                                                    // keeping its neighbours.
                                                    vmShare.setData(Screen.Detail.route, DetailParams(data.data, index, source))
                                                    navHostController.navigate(Screen.Detail.route)
                                                }
                                            } else {
                                                // Once any image is selected, a plain tap toggles
                                                // selection instead of opening detail, so a single
                                                // item can be added or removed without a long press.
                                                val items = selectedImages.value.toMutableList()
                                                if (items.any { image -> image.id == data.data[index].id }) {
                                                    items.remove(data.data[index])
                                                } else {
                                                    items.add(data.data[index])
                                                }
                                                selectedImages.value = items
                                            }
                                        }
                                    )
                                    .fillMaxWidth()
                                    .height(
                                        (280 + (index % 3 * 15)).dp
                                    ),
                                contentScale = ContentScale.Crop
                            ) {
                                // Shows the rounded background drawable until the image loads; the
                                // lambda must return the request builder, hence the trailing it.
                                it.placeholder(R.drawable.background_rounded)
                                it
                            }
                        }
                    }
                }
            }

            // A Loading state with isLoading false matches no branch and falls to else, which
            // draws nothing; a null data value does the same.
            data is ViewState.Loading && data.isLoading -> {
                LoadingStaggered(10)
            }

            // A throwable with no message renders as "Error : null", because the string template
            // prints null.
            data is ViewState.Error -> {
                Text(
                    text = "Error : ${data.throwable.message}",
                    modifier = Modifier.fillMaxSize(),
                    textAlign = TextAlign.Center
                )
            }

            else -> {}
        }

        // The action bar exists only while something is selected. The 80 dp padding insets it from
        // the screen edges before it is aligned to the bottom.
        if (selectedImages.value.isNotEmpty()) {
            Box(
                modifier = Modifier.padding(80.dp).fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Row {
                    // Cancel clears the selection, which removes this bar and returns every item
                    // to full scale and opacity.
                    Box(
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable(onClick = {
                                selectedImages.value = listOf()
                            })
                            .background(color = Color(0xB7, 0x1C, 0x1C, 0xFF))
                            .padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            "Cancel",
                            color = Color.White
                        )
                    }

                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable(
                                onClick = {
                                    if (!isStoragePermissionGranted) {
                                        // Without permission, the first tap only starts the system
                                        // request; the download does not start until the user taps
                                        // again after granting.
                                        launcher.launch(permissions.toTypedArray())
                                    } else {
                                        // The download runs on the IO dispatcher. The selection is
                                        // cleared and feature use recorded only after
                                        // downloadMultiple returns, all from that background
                                        // coroutine.
                                        scope.launch(Dispatchers.IO) {
                                            DownloadImage.downloadMultiple(context, selectedImages.value, source)
                                            selectedImages.value = listOf()
                                            vmShare.setUseFeature()
                                        }
                                        // Runs right after the coroutine is launched, without
                                        // waiting for the download to finish.
                                        interstitialUnit.value.showForce(activity)
                                    }
                                },
                                enabled = true
                            )
                            .background(
                                color = Color(0x82, 0xCD, 0x47, 0xFF)
                            )
                            .padding(8.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The count follows the selection size, so it changes on every toggle.
                        Text(
                            "Download (${selectedImages.value.size})",
                            color = Color.White
                        )
                    }
                }
            }
        }
    }
}
