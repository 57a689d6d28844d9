/*
 * Builds the home screen: a banner ad strip above a nested navigation graph, a bottom bar that
 * switches the nested destinations, and overlays for a blocking update dialog, a menu sheet and a
 * review sheet. Three saved boolean flags decide which overlay is shown. The resume effect sets
 * the update or review flag, the menu item sets the menu flag, and the sheet callbacks clear them.
 * The banner call and the embedded FragmentContainerView share one view id.
 */
package com.eltelin.wallpaper.screen.compose.home

import android.app.Activity
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.compose.Screen
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBar
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBarItem
import com.eltelin.wallpaper.screen.compose.home.page.SetupNavGraphHome
import com.eltelin.wallpaper.screen.compose.home.page.rememberLifecycleEvent
import com.eltelin.wallpaper.ui.sheet.MainSheet
import com.eltelin.wallpaper.ui.sheet.ReviewSheet
import com.share.ads.AdConst
import com.share.ads.unit.BannerUnit

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(activity: Activity, window: Window, navHostController: NavHostController) {
    // Used only for the force-update and rating checks in the resume effect below.
    val vmShare: ShareViewModel = hiltViewModel()

    // Setup statusBar and navigationBar color from the current theme
    WindowCompat.setDecorFitsSystemWindows(window, true)
    // These window assignments are plain statements in the composable body, so they run again on
    // every recomposition, not just once.
    window.statusBarColor =
        MaterialTheme.colorScheme.surface.toArgb()
    window.navigationBarColor = MaterialTheme.colorScheme.surface.toArgb()
    // Setting light appearance to true makes the system draw dark bar icons whatever the theme, so
    // they stay readable only on a light surface colour.
    WindowCompat.getInsetsController(window, LocalView.current).isAppearanceLightStatusBars = true
    WindowCompat.getInsetsController(window, LocalView.current).isAppearanceLightNavigationBars = true

    // This controller drives the tabs inside SetupNavGraphHome, while navHostController is the
    // outer one handed to the graph and to MainSheet.
    val childNavHostController = rememberNavController()
    // The same id goes to setBanner and to the view made by AndroidView, which links the ad call
    // to that container.
    val containerId = R.id.banner
    // Serves as the key of the resume effect, so each new lifecycle event restarts that effect.
    val lifecycleEvent = rememberLifecycleEvent()
    val sheetStateMain =
        rememberModalBottomSheetState()
    // rememberSaveable keeps the open flags across configuration changes, so an open sheet is
    // shown again after rotation.
    var isSheetMainOpen by rememberSaveable { mutableStateOf(false) }
    // The constant key runs this once when HomeScreen enters composition. The cast throws if the
    // activity is not a FragmentActivity.
    LaunchedEffect(true) {
        BannerUnit.setBanner(
            activity as FragmentActivity,
            containerId,
            AdConst.IS_DEBUG
        )
    }
    val sheetStateReview =
        rememberModalBottomSheetState()
    var isSheetReviewOpen by rememberSaveable { mutableStateOf(false) }
    // Only the resume effect writes this flag, and only to true, so the update dialog stays up for
    // the life of this screen once shown.
    var isSheetUpdateOpen by rememberSaveable { mutableStateOf(false) }

    // Show the force-update dialog or the review sheet when the screen resumes
    LaunchedEffect(lifecycleEvent) {
        // All events except ON_RESUME are ignored. For example, coming back from the background
        // sends ON_RESUME, and both checks run again.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            // A forced update takes precedence, and the rating check is only made when no update
            // is required.
            if (vmShare.isForceUpdate()) {
                isSheetUpdateOpen = true
            } else {
                if (vmShare.shouldShowRating()) isSheetReviewOpen = true
            }
        }
    }

    // BottomCenter alignment overlays HomeNavBar on the bottom edge of the Column content rather
    // than placing it below that content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column {
            // The factory runs once, and gives the new container the id that the banner call
            // targets.
            AndroidView(
                factory = { context ->
                    FragmentContainerView(context).apply { id = containerId }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 4.dp)
            )
            SetupNavGraphHome(
                activity,
                childNavHostController,
                window,
                navHostController
            )
        }

        // Each item leaves the current screen only when its route is not already shown
        HomeNavBar(
            listOf(
                HomeNavBarItem(
                    R.drawable.ic_home,
                    onClick = {
                        val screen = Screen.Image
                        if (childNavHostController.findDestination(screen.route) != childNavHostController.currentDestination) {
                            // Popping before navigating replaces the current tab instead of
                            // stacking it. For example, on Image, tapping Category pops Image and
                            // pushes Category, so Back does not cycle through tabs.
                            childNavHostController.popBackStack()
                            childNavHostController.navigate(screen.route)
                        }
                    }
                ),
                HomeNavBarItem(
                    R.drawable.ic_category,
                    onClick = {
                        val screen = Screen.Category
                        if (childNavHostController.findDestination(screen.route) != childNavHostController.currentDestination) {
                            childNavHostController.popBackStack()
                            childNavHostController.navigate(screen.route)
                        }
                    }
                ),
                HomeNavBarItem(
                    R.drawable.ic_favorite_image,
                    onClick = {
                        val screen = Screen.Favorite
                        if (childNavHostController.findDestination(screen.route) != childNavHostController.currentDestination) {
                            childNavHostController.popBackStack()
                            childNavHostController.navigate(screen.route)
                        }
                    }
                ),
                HomeNavBarItem(R.drawable.ic_menu, onClick = { isSheetMainOpen = true }),
            )
        )

        // The empty dismiss handler and both disabled dismiss options leave back presses and
        // outside taps with no effect, and the dialog has no button.
        if (isSheetUpdateOpen) {
            Dialog(
                onDismissRequest = {},
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false
                )
            ) {
                Column(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.background)
                        .padding(16.dp)
                ) {
                    Text(
                        "Update this app",
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                    Text("You have to update app to the newest")
                }
            }
        }

        if (isSheetMainOpen) {
            ModalBottomSheet(
                onDismissRequest = { isSheetMainOpen = false },
                sheetState = sheetStateMain
            ) {
                // MainSheet gets the outer controller, and its callback closes the sheet by
                // clearing the flag.
                MainSheet(navHostController) { isSheetMainOpen = false }
            }
        }

        if (isSheetReviewOpen) {
            ModalBottomSheet(
                onDismissRequest = { isSheetReviewOpen = false },
                sheetState = sheetStateReview
            ) {
                // Clearing the flag removes the sheet from composition, which closes it.
                ReviewSheet { isSheetReviewOpen = false }
            }
        }
    }
}
