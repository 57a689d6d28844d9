/*
 * Shows a swipeable detail view for a list of images handed over through the shared screen-data
 * repository, opening on the image the caller picked. It draws nothing when that data is missing
 * or the list is empty. Around the pager it places a banner container, a page counter, side
 * actions and a bar whose check button opens a bottom sheet, or first asks for storage permission
 * when it is not yet granted. The sheet receives two crop launchers. A wallpaper crop stores the
 * image and opens the live-wallpaper chooser, falling back to setting the wallpaper directly. A
 * collection crop adds the image and navigates to the collection screen.
 */
package com.eltelin.wallpaper.screen.compose.detail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.FrameLayout
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.gson.reflect.TypeToken
import com.eltelin.feature.wallpaper.Image
import com.eltelin.feature.wallpaper.WallpaperUtils
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.domain.entity.DetailParams
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.compose.Screen
import com.eltelin.wallpaper.service.LiveWallpaperService
import com.eltelin.wallpaper.ui.component.NavBar
import com.share.ads.AdConst
import com.share.ads.unit.BannerUnit
import com.share.ads.unit.InterstitialUnit
import com.share.data.DataWrapper
import com.yalantis.ucrop.UCrop

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@SuppressLint("UnusedMaterial3ScaffoldPaddingParameter")
@Composable
fun DetailCompactScreen(activity: Activity, navHostController: NavHostController) {
  val model: ImageViewModel = hiltViewModel()
  val shareViewModel: ShareViewModel = hiltViewModel()

  // The generic type is built at runtime because DataWrapper<DetailParams> cannot be written as a
  // class literal, so the repository gets the full wrapper-plus-payload type to rebuild the stored
  // value.
  val type = TypeToken.getParameterized(DataWrapper::class.java, DetailParams::class.java).type

  // The cast accepts null but throws ClassCastException if the wrapper holds a payload of another
  // type.
  val data: DetailParams? = shareViewModel
    .repoScreenData
    .getData<DataWrapper<*>?>(Screen.Detail.route, type)?.data as DetailParams?

  val list: List<Image> = data?.data ?: return
  // Zero-based index of the image to open first, used as the pager's initial page.
  val pos: Int = data.index

  val source = data.source

  val interstitialUnit = remember {
    mutableStateOf(InterstitialUnit(AdConst.IS_DEBUG, "detail"))
  }

  val context = LocalContext.current

  val permissionsForStorage = listOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
  )

  // Computed once when first composed; only the permission callback below changes it afterwards,
  // and only to true.
  val isStoragePermissionGranted = remember {
    mutableStateOf(checkPermissionsForStorage(context, permissionsForStorage))
  }

  val permissionLauncher = rememberLauncherForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions(),
  ) {
    // A request that ends without answers gives an empty map, and reduce would throw on an empty
    // collection.
    if (it.values.isEmpty()) return@rememberLauncherForActivityResult

    // Every permission must be granted, e.g. {READ=true, WRITE=false} reduces to false and the
    // flag stays unchanged.
    val isGranted = it.values.reduce { acc, item -> acc && item }
    if (isGranted) isStoragePermissionGranted.value = true
  }

  // The same id is given to the FrameLayout created in the AndroidView and to
  // BannerUnit.setBanner, tying the banner to that container.
  val containerId = R.id.banner

  val scope = rememberCoroutineScope()

  // Feature use is recorded only when the wallpaper chooser returns RESULT_OK.
  val resultSetWallpaper =
    rememberLauncherForActivityResult(
      contract = ActivityResultContracts.StartActivityForResult()
    ) {
      if (it.resultCode == Activity.RESULT_OK) {
        shareViewModel.setUseFeature()
      }
    }

  val resultUCrop =
    rememberLauncherForActivityResult(
      contract = ActivityResultContracts.StartActivityForResult()
    ) {
      if (it.resultCode == Activity.RESULT_OK) {
        val data = it.data
        // The URI may be null here; setStaticWallpaper still receives it before the chooser is
        // tried.
        val resultUri = data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)

        model.setStaticWallpaper(true, resultUri)

        // If launching the live-wallpaper chooser throws, for example when no activity handles the
        // action, the cropped image is set directly instead, and use is recorded at once rather
        // than on a chooser result.
        try {
          val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
          intent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(context, LiveWallpaperService::class.java)
          )
          resultSetWallpaper.launch(intent)
        } catch (t: Exception) {
          if (resultUri == null) return@rememberLauncherForActivityResult
          WallpaperUtils.setWallpaper(context, scope, resultUri)
          shareViewModel.setUseFeature()
        }
      }
    }

  val resultCollectionUCrop =
    rememberLauncherForActivityResult(
      contract = ActivityResultContracts.StartActivityForResult()
    ) {
      if (it.resultCode == Activity.RESULT_OK) {
        val data = it.data
        val resultUri = data?.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        // Without a cropped URI nothing is added and no navigation happens.
        if (resultUri == null) return@rememberLauncherForActivityResult

        model.addToCollection(resultUri)

        navHostController.navigate(Screen.Collection.route)
      }
    }

  // Keyed on the activity, so ad setup and the collection load run once per activity instance. The
  // activity must be a FragmentActivity or the cast throws.
  LaunchedEffect(activity) {
    interstitialUnit.value.onCreate(activity)
    BannerUnit.setBanner(activity as FragmentActivity, containerId, AdConst.IS_DEBUG)

    model.getCollections()
  }

  Scaffold(
    modifier = Modifier.fillMaxSize(),
    contentWindowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
  ) {
    // An empty list leaves the Scaffold blank, which also keeps rememberPagerState from receiving
    // an initial page with no pages.
    if (list.isNotEmpty()) {
      val pagerState = rememberPagerState(initialPage = pos) {
        list.size
      }

      val isFavorite = model.lIsFavorite.observeAsState(initial = false)

      val listCollection = model.lCollection.observeAsState(initial = listOf())

      val sheetState = rememberModalBottomSheetState()

      // Saved across configuration changes, so an open sheet reopens after rotation.
      val isShowSheetPager = rememberSaveable {
        mutableStateOf(false)
      }

      // Runs for as long as this pager state is in composition and is cancelled when the list area
      // leaves it.
      LaunchedEffect(pagerState) {
        pagerStateChanged(pagerState, list, model)
      }

      Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomEnd
      ) {
        Column(modifier = Modifier) {
          // container view that receives the banner ad
          AndroidView(
            factory = { FrameLayout(it).apply { id = containerId } },
            modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .padding(vertical = 4.dp)
          )

          // The bottom padding keeps the last 100dp clear for the navigation bar drawn over the
          // pager.
          HorizontalPager(
            state = pagerState,
            modifier = Modifier.padding(bottom = 100.dp),
          ) { page ->
            ImagePage(list, page)
          }
        }

        Box(
          modifier = Modifier
            .padding(bottom = 100.dp)
            .background(Color.Gray, RoundedCornerShape(20.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
          contentAlignment = Alignment.CenterStart
        ) {
          // currentPage is zero-based, so the first of 12 images reads "1/12".
          Text(
            text = "${pagerState.currentPage + 1}/${list.size}",
            color = Color.White,
          )
        }

        // Share, download and favourite act on the page shown; they sit in the pager's side margin
        Column(modifier = Modifier.align(Alignment.BottomStart).padding(start = 8.dp, bottom = 100.dp)) {
          // These side actions receive the same permission launcher, permission flag and sheet
          // flag as the bar button below, so a grant made from either place is seen by both.
          DetailCompactContent(isShowSheetPager, permissionLauncher, permissionsForStorage, list, pagerState, scope,
            shareViewModel, interstitialUnit, context, isStoragePermissionGranted, source, isFavorite, model)
        }

        NavBar(
          modifier = Modifier
            .padding(horizontal = 42.dp, vertical = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .padding(bottom = 8.dp)
            .height(56.dp)
            .fillMaxWidth()
            .alpha(0.95f)
            .background(MaterialTheme.colorScheme.primary),
        ) {
          // Display only; it reflects lIsFavorite, which the page-sync effect keeps current.
          Icon(
            imageVector = if (isFavorite.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = null,
          )
          // Without permission, a tap only starts the request. A grant sets the flag, and the user
          // must tap again to open the sheet.
          IconButton(onClick = {
            if (isStoragePermissionGranted.value) {
              isShowSheetPager.value = true
            } else {
              permissionLauncher.launch(permissionsForStorage.toTypedArray())
            }
          }) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
          }
        }

        // The sheet is composed only while the flag is true. Dismissing clears it, and the sheet
        // content receives the same flag so it can close itself.
        if (isShowSheetPager.value) {
          ModalBottomSheet(
            onDismissRequest = { isShowSheetPager.value = false },
            sheetState = sheetState,
          ) {
              DetailCompactSheetContent(
                items = list,
                pagerState = pagerState,
                context = context,
                resultUCrop = resultUCrop,
                scope = scope,
                sheetState = sheetState,
                isSheetOpen = isShowSheetPager,
                resultCollectionUCrop = resultCollectionUCrop,
                collection = listCollection,
                navHostController = navHostController,
              )
          }
        }
      }
    }
  }
}

/**
 * True only when this single permission is currently granted to the app.
 */
fun checkPermissionForStorage(
  context: Context,
  permission: String,
): Boolean =
  ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Above API 32 no check is made and the result is always true. At or below it every listed
 * permission must be granted, e.g. on API 30 both READ_EXTERNAL_STORAGE and
 * WRITE_EXTERNAL_STORAGE.
 */
fun checkPermissionsForStorage(
  context: Context,
  permissions: List<String>,
): Boolean =
  if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) true else
    permissions.all { checkPermissionForStorage(context, it) }

// Keeps the favourite state in step with the page shown while the calling effect runs
suspend fun pagerStateChanged(pagerState: PagerState, items: List<Image>, vmImage: ImageViewModel) =
  FavoriteOnPageSync(pagerState, items, vmImage)()

// One pager page: the image at that page
@Composable
fun PagerScope.ImagePage(items: List<Image>, page: Int) = PagerPageContent(items)(this, page)
