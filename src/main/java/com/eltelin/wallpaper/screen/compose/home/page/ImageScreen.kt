/*
 * Shows a staggered grid of wallpaper images, with an optional banner ad container above it, in
 * one of two modes. In sub-screen mode it reads a category stored under the image route in the
 * shared screen repository and loads that category's images. Otherwise it fetches a cached config
 * once and loads that config's image URL, unless images have already loaded successfully. The view
 * model's image LiveData is observed as state and passed to ImageStaggered together with a source
 * label.
 */
package com.eltelin.wallpaper.screen.compose.home.page

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.google.gson.reflect.TypeToken
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.WallpaperData
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.compose.Screen
import com.eltelin.wallpaper.ui.component.ImageStaggered
import com.eltelin.wallpaper.utils.findActivity
import com.share.ads.AdConst
import com.share.ads.unit.BannerUnit
import com.share.data.ConfigData
import com.share.data.DataWrapper
import com.share.foundation.base.ViewState

@Composable
fun ImageScreen(
    parentNavHost: NavHostController,
    activity: Activity? = null,
    subScreen: Boolean = false,
) {
    val model: ImageViewModel = hiltViewModel()
    val shareViewModel: ShareViewModel = hiltViewModel()
    val imagesData by model.lImages.observeAsState()
    // Remembered across recompositions, so getCacheConfig runs only while this value is still
    // null.
    val cacheConfig = remember { mutableStateOf<ConfigData<WallpaperData>?>(null) }
    val context = LocalContext.current
    // Re-read on every recomposition, and the trailing ?.data makes it null whenever getData
    // returns null.
    val dataCategory =
        shareViewModel.repoScreenData
            .getData<DataWrapper<CategoryType1>>(
                Screen.Image.route,
                TypeToken.getParameterized(DataWrapper::class.java, CategoryType1::class.java).type,
            )?.data

    // Keyed only on dataCategory, so the effect reruns when the category changes; imagesData is
    // read as it stands when the effect runs.
    LaunchedEffect(dataCategory) {
        if (subScreen) {
            // Sub-screen: load the selected category's images and show the banner
            dataCategory?.let {
                model.getImages(it.imagesUrl)
                activity?.let {
                    // The activity must be a FragmentActivity for this cast, and the banner goes
                    // into the container with id R.id.banner that is created below.
                    BannerUnit.setBanner(it as FragmentActivity, R.id.banner, isDebug = AdConst.IS_DEBUG)
                }
            }
        } else {
            if (cacheConfig.value == null) {
                cacheConfig.value =
                    shareViewModel.getCacheConfig()
            }

            // Skips a refetch when a successful result is already held, for example on coming back
            // to this page.
            if (imagesData !is ViewState.Success) {
                val imageUrl = cacheConfig.value?.data?.imageUrl
                if (imageUrl != null) {
                    model.getImages(imageUrl)
                }
            }
        }
    }

    Column {
        // Without an activity there is no container for BannerUnit to fill, so no banner space is
        // laid out.
        if (activity != null) {
            AndroidView(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(vertical = 4.dp),
                factory = {
                    FragmentContainerView(it).apply {
                        id = R.id.banner
                    }
                },
            )
        }
        ImageStaggered(
            activity = context.findActivity(),
            data = imagesData,
            navHostController = parentNavHost,
            source = (if (subScreen) dataCategory?.name else null) ?: context.getString(R.string.app_name),
        )
    }
}
