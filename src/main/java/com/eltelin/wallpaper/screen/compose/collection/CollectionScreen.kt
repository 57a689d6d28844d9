/*
 * Shows the user's saved image collection in a two-column staggered grid, with a remove button on
 * each image, a hosted banner ad fragment, and a floating bar for picking a rotation interval and
 * applying the collection as a live wallpaper. Images come from ImageViewModel's lCollection
 * LiveData, which getCollections fills on first composition; removeCollection changes that data
 * and the grid recomposes from the observed value. The interval choice is held both in the view
 * model and in the local selectedInterval state. Applying saves the interval, turns static
 * wallpaper off and opens the system live wallpaper chooser; only a RESULT_OK return records
 * feature use and leaves the screen.
 */
package com.eltelin.wallpaper.screen.compose.collection

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.widget.Toast

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.domain.enums.IntervalType
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.service.LiveWallpaperService
import com.eltelin.wallpaper.ui.component.ListTile
import com.eltelin.wallpaper.ui.component.NavBar
import com.eltelin.wallpaper.utils.findActivity
import com.share.ads.AdConst
import com.share.ads.unit.BannerUnit

@OptIn(ExperimentalMaterial3Api::class, ExperimentalGlideComposeApi::class)
@Composable
fun CollectionScreen(navHostController: NavHostController) {
    // Both view models are obtained through Hilt for the current ViewModelStoreOwner, so their
    // state outlives recompositions of this screen.
    val vmImage: ImageViewModel = hiltViewModel()
    val vmShare: ShareViewModel = hiltViewModel()
    // observeAsState without an initial value yields null until the LiveData first emits, which is
    // why the code below falls back to an empty list or checks isNullOrEmpty.
    val collections = vmImage.lCollection.observeAsState()
    val context = LocalContext.current
    // The same id is given to the FragmentContainerView below and to BannerUnit.setBanner; the two
    // must match for the ad fragment to be placed in this container.
    val containerId = R.id.banner

    // A cancelled or failed chooser result does nothing, so the user stays on this screen with the
    // collection unchanged.
    val resultSetWallpaper =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult(),
            onResult = {
                if (it.resultCode == Activity.RESULT_OK) {
                    vmShare.setUseFeature()
                    navHostController.popBackStack()
                }
            })

    // Keyed on context, this effect runs once when the screen enters composition and again only if
    // the context changes. The cast requires the hosting activity to be a FragmentActivity; any
    // other activity throws here.
    LaunchedEffect(context) {
        vmImage.getCollections()
        val activity = context.findActivity()
        BannerUnit.setBanner(
            activity as FragmentActivity,
            containerId,
            AdConst.IS_DEBUG
        )
    }

    val sheetState = rememberModalBottomSheetState()

    // rememberSaveable keeps the sheet open across configuration changes. The dialog flag below
    // uses plain remember, so the dialog comes back closed.
    var isSheetOpen by rememberSaveable { mutableStateOf(false) }

    var isDialogOpen by remember { mutableStateOf(false) }

    // Seeded once from the view model. After the activity is recreated it is read again from
    // getSelectedInterval rather than restored from saved state.
    val selectedInterval = remember {
        mutableStateOf(
            vmImage.getSelectedInterval()
        )
    }

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Until the first emission the grid shows no items instead of failing on null.
            val images = collections.value ?: emptyList()

            Column {
                // Container that hosts the banner ad fragment
                AndroidView(
                    factory = { context ->
                        FragmentContainerView(context).apply { id = containerId }
                    },
                    modifier = Modifier.fillMaxWidth().wrapContentHeight()
                        .padding(vertical = 4.dp)
                )

                // The same 8 dp is used on all four sides, matching the item spacing, so outer and
                // inner gaps look equal.
                val horizontalPadding = 8.dp

                LazyVerticalStaggeredGrid(
                    columns = StaggeredGridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        top = horizontalPadding,
                        bottom = horizontalPadding
                    ),
                    verticalItemSpacing = 8.dp,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Items are addressed by index into the list captured in this composition, so
                    // a Remove click acts on the image shown at that moment.
                    items(images.size) { index ->
                        Box(contentAlignment = Alignment.BottomCenter) {
                            // Every tile has a fixed 280 dp height and crops its image, so the
                            // staggered grid lays out as even rows in practice.
                            GlideImage(
                                model = images[index],
                                contentDescription = images[index].toString(),
                                modifier = Modifier.clip(RoundedCornerShape(8.dp)).fillMaxWidth().height(280.dp),
                                contentScale = ContentScale.Crop
                            )
                            // Because the enclosing Box aligns to BottomCenter, the button sits
                            // over the bottom edge of the image rather than below it.
                            FloatingActionButton(
                                onClick = {
                                    vmImage.removeCollection(images[index])
                                },
                                modifier = Modifier.padding(bottom = 8.dp),
                                containerColor = Color(233, 30, 99, 255)
                            ) {
                                Text(text = "Remove")
                            }
                        }
                    }
                }
            }

            // The bar is drawn after the Column inside a bottom-aligned Box, so it floats above
            // the lower part of the grid and hides whatever is under it.
            NavBar(
                Modifier
                    .padding(horizontal = 42.dp, vertical = 16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .height(56.dp)
                    .fillMaxWidth()
                    .alpha(0.95f)
                    .background(MaterialTheme.colorScheme.primary),
                Arrangement.Center
            ) {
                FloatingActionButton(
                    onClick = { isSheetOpen = true },
                    containerColor = Color.White,
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
                ) {
                    Icon(Icons.Default.Settings, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(32.dp))
                // The emptiness check reads the live observed value at click time. For example,
                // null or an empty list shows the toast and launches nothing.
                FloatingActionButton(
                    onClick = {
                        if (!collections.value.isNullOrEmpty()) {
                            // Saving here also stores the interval seeded from getSelectedInterval
                            // when the user never opened the dialog, so the service always gets an
                            // explicit value before the chooser opens.
                            vmImage.setInterval(selectedInterval.value)
                            vmImage.setStaticWallpaper(false)
                            // Naming LiveWallpaperService in the extra makes the system chooser
                            // open directly on this app's wallpaper instead of the general list.
                            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                            intent.putExtra(
                                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                ComponentName(context, LiveWallpaperService::class.java)
                            )
                            resultSetWallpaper.launch(intent)
                        } else {
                            Toast.makeText(context, "Collection Empty", Toast.LENGTH_SHORT).show()
                        }
                    },
                    containerColor = Color(130, 205, 71, 255),
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp)
                ) {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }

            if (isSheetOpen) {

                ModalBottomSheet(
                    onDismissRequest = { isSheetOpen = false },
                    sheetState = sheetState
                ) {
                    Column {
                        // The current interval label is shown on the right. Tapping the tile opens
                        // the dialog on top while the sheet stays open underneath.
                        ListTile(
                            text = "Interval",
                            onClick = { isDialogOpen = true },
                            right = {
                                Text(
                                    text = selectedInterval.value.text,
                                    modifier = Modifier.padding(end = 16.dp)
                                )
                            }
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }
            }

            if (isDialogOpen) {
                Dialog(onDismissRequest = { isDialogOpen = false }) {
                    Surface {
                        Column {
                            // Only these five IntervalType values can be chosen here, listed in
                            // this order.
                            listOf(
                                IntervalType.DAILY,
                                IntervalType.DARK_MODE,
                                IntervalType.HOUR_1,
                                IntervalType.MINUTES_30,
                                IntervalType.SECONDS_15
                            ).map {
                                // A pick is written to the view model at once, even if the
                                // wallpaper is never applied. It also updates the sheet's label
                                // and closes only the dialog.
                                ListTile(
                                    text = it.text,
                                    onClick = {
                                        vmImage.setInterval(it)
                                        selectedInterval.value = it
                                        isDialogOpen = false
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
