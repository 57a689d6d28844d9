/*
 * Shows a category's wallpapers in a two-column staggered grid and lets the user open one in the
 * detail screen or select several for a batch download. fetch asks ImageViewModel for images from
 * the URL carried in the launching intent, and setObserve pushes each ViewState into
 * StaggeredImageAdapter. The adapter's download-mode callback rebuilds the Compose bottom bar,
 * adding or removing a download button that first asks for storage permissions and then saves the
 * selection on an IO coroutine. MainSheet gets its config and action listeners once the cached
 * config has loaded, and detail navigation and downloads also go through the interstitial unit.
 */
package com.eltelin.wallpaper.screen.activity.category

import android.Manifest
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.eltelin.feature.playstore.Playstore
import com.eltelin.feature.wallpaper.DownloadImage
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.DetailParams
import com.eltelin.wallpaper.domain.entity.WebParams
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.databinding.ActivityCategoryBinding
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.activity.detail.DetailActivity
import com.eltelin.wallpaper.screen.activity.favorite.FavoriteActivity
import com.eltelin.wallpaper.screen.activity.home.adapter.StaggeredImageAdapter
import com.eltelin.wallpaper.screen.activity.web.WebActivity
import com.eltelin.wallpaper.screen.compose.detail.checkPermissionsForStorage
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBar
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBarItem
import com.eltelin.wallpaper.screen.sheet.MainSheet
import com.share.ads.AdConst
import com.share.ads.unit.InterstitialUnit
import com.share.foundation.base.FoundationConst
import com.share.foundation.base.Navigation
import com.share.foundation.base.ViewState
import com.share.foundation.ext.getParcelableCompat
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// @formatter:off
@AndroidEntryPoint
class CategoryActivity : Hilt_CategoryActivity<ActivityCategoryBinding>(ActivityCategoryBinding::inflate) {

    /**
     * One adapter instance is shared by the grid, the bottom bar's download callback and the
     * sheet's multiple-download action, so they all see the same items and selection.
     */
    private val staggeredImageAdapter: StaggeredImageAdapter by lazy { StaggeredImageAdapter() }
    private val vmImage: ImageViewModel by viewModels()

    /**
     * The screen tag stays fixed for this activity; the download path adds "download" as screenSub
     * when it shows the ad.
     */
    private val interstitialUnit = InterstitialUnit(
        isDebug = AdConst.IS_DEBUG, screen = "category"
    )

    /**
     * Lazy and reused, so the isAdded and isVisible guard in the menu button checks the same
     * fragment instance each time.
     */
    private val mainSheet: MainSheet by lazy { MainSheet() }
    private val vmShare: ShareViewModel by viewModels()

    override fun fetch() {
        // The same view-params extra is read again for the download folder and the
        // detail screen. Without it nothing is loaded and those paths use their fallbacks.
        intent.getParcelableCompat(FoundationConst.DEFAULT_VIEW_PARAMS, CategoryType1::class.java)?.let {
            vmImage.getImages(it.imagesUrl)
        }
    }

    /**
     * The grid and its click listeners are set up before the bottom bar registers its
     * download-mode listener on the adapter, and the interstitial unit is given this activity
     * before any click handler calls show.
     */
    override fun setActivity() {
        initRecyclerView()
        initNavigation()
        initMainSheetEvent()
        interstitialUnit.onCreate(this@CategoryActivity)
    }

    /**
     * On Success the items are replaced and the empty label shows only for an empty list. Error
     * and Loading always hide that label, and a Loading state whose isLoading is false changes
     * nothing else.
     */
    override fun setObserve() {
        vmImage.lImages.observe(this) { result ->
            when (result) {
                is ViewState.Success -> {
                    staggeredImageAdapter.setItems(result.data)
                    safeBinding?.tvEmpty?.isVisible = result.data.isEmpty()
                }

                is ViewState.Error -> {
                    safeBinding?.tvEmpty?.isVisible = false
                    Toast.makeText(this, "${result.throwable.message}", Toast.LENGTH_SHORT).show()
                }

                is ViewState.Loading -> {
                    safeBinding?.tvEmpty?.isVisible = false
                    when {
                        result.isLoading -> staggeredImageAdapter.setLoading()
                        else -> {

                        }
                    }
                }
            }
        }
    }

    private fun initNavigation() {

        safeBinding?.composeBottom?.setContent {

            val permissions = listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )

            // Checked once when first composed. The launcher callback below only ever sets it to
            // true, never back to false.
            var isStoragePermissionGranted by remember {
                mutableStateOf(checkPermissionsForStorage(this, permissions = permissions))
            }

            val launcher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { resultsPermissions ->
                if (resultsPermissions.values.isEmpty()) return@rememberLauncherForActivityResult

                val isAllGranted = resultsPermissions.values.all { it }
                if (isAllGranted) isStoragePermissionGranted = true
            }

            // Starts as back and menu. Entering download mode puts the download item in front,
            // giving download, back, menu; leaving filters it out again.
            var menus by remember {
                mutableStateOf(
                    listOf(
                        HomeNavBarItem(icon = R.drawable.ic_back, onClick = { finish() }),
                        HomeNavBarItem(icon = R.drawable.ic_menu, onClick = {
                            if (!mainSheet.isAdded && !mainSheet.isVisible) {
                                mainSheet.show(supportFragmentManager, "main-detail-sheet")
                            }
                        })
                    )
                )
            }

            staggeredImageAdapter.setOnDownloadMode { isDownloadMode, downloads ->
                when {
                    isDownloadMode -> {

                        // Download mode can be reported again while already active; this check
                        // stops a second download button from being prepended.
                        if (menus.any { it.icon == R.drawable.ic_download }) return@setOnDownloadMode

                        val contentColor = Color(0, 105, 92, 255)
                        val tonalColor = Color(128, 203, 196, 255)

                        menus = listOf(
                            HomeNavBarItem(
                                icon = R.drawable.ic_download,
                                color = tonalColor,
                                iconColor = contentColor,
                                onClick = {
                                    when {
                                        // A tap without permission only makes the request. Even
                                        // when everything is granted, the user has to tap again to
                                        // start the download.
                                        !isStoragePermissionGranted -> launcher.launch(permissions.toTypedArray())
                                        else -> {

                                            // The download runs off the main thread, and the
                                            // selection is cleared on the main thread because it
                                            // changes the adapter.
                                            lifecycleScope.launch(Dispatchers.IO) {

                                                val category =
                                                    intent.getParcelableCompat(
                                                        FoundationConst.DEFAULT_VIEW_PARAMS,
                                                        CategoryType1::class.java,
                                                    )

                                                DownloadImage.downloadMultiple(
                                                    context = this@CategoryActivity,
                                                    images = downloads,
                                                    source = category?.name ?: "wallpaper"
                                                )

                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    staggeredImageAdapter.clearDownloads()
                                                }

                                                // Runs on the IO coroutine after downloadMultiple
                                                // has returned.
                                                vmShare.setUseFeature()
                                            }

                                            // Called right after the coroutine is launched, so the
                                            // ad does not wait for the download to finish.
                                            interstitialUnit.show(this@CategoryActivity, screenSub = "download")
                                        }
                                    }
                                },
                            )
                        ).plus(menus)
                    }

                    else -> {
                        // Leaving download mode drops just the download item and keeps the back
                        // and menu items in their order.
                        menus = menus.filter { it.icon != R.drawable.ic_download }
                    }
                }
            }

            HomeNavBar(items = menus)
        }
    }

    /**
     * The listeners are attached only after getCacheConfig returns, and the store, privacy and
     * disclaimer actions read that same config snapshot.
     */
    private fun initMainSheetEvent() = lifecycleScope.launch {

            val data = vmShare.getCacheConfig()
            mainSheet.config = data

            mainSheet.onClickMultipleDownloadListener = { dialog ->
                staggeredImageAdapter.items.takeIf { it.isNotEmpty() && it.size > 1 }?.let {
                    onLongClickImage(0, it.first(), staggeredImageAdapter)
                    onLongClickImage(1, it[1], staggeredImageAdapter)
                    dialog?.dismiss()
                }
            }

            mainSheet.onClickFavoriteListener = { dialog ->
                dialog?.dismiss()
                Navigation.up(this@CategoryActivity, FavoriteActivity::class.java)
            }

            mainSheet.onClickMoreAppListener = { dialog ->
                dialog?.dismiss()
                Playstore.openStore(this@CategoryActivity, data.core.storeId)
            }

            mainSheet.onClickPrivacyAndPolicyListener = { dialog ->
                dialog?.dismiss()

                val params = WebParams("Privacy And Policy", data.core.privacyAndPolicy)
                Navigation.up(this@CategoryActivity, WebActivity::class.java, params)
            }

            mainSheet.onClickDisclaimerListener = { dialog ->
                dialog?.dismiss()

                val params = WebParams("Disclaimer", data.core.disclaimer)
                Navigation.up(this@CategoryActivity, WebActivity::class.java, params)
            }

            mainSheet.onClickRatingListener = {
                Playstore.openApp(this@CategoryActivity, "com.example.sampleapp")
            }
    }

    private fun initRecyclerView() {
        // Two columns that scroll vertically; a staggered grid lets images of different heights
        // fill each column independently.
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL).apply {
            invalidateSpanAssignments() // Recalculate span assignments
        }

        safeBinding?.recyclerview?.layoutManager = layoutManager
        safeBinding?.recyclerview?.adapter = staggeredImageAdapter
        safeBinding?.recyclerview?.itemAnimator = DefaultItemAnimator()

        // The click listeners are attached after the adapter is set on the grid.
        initEventClickRecyclerView()
    }

    private fun initEventClickRecyclerView() {
        staggeredImageAdapter.setOnClick { pos, image ->
            onClickImage(pos, image, staggeredImageAdapter)
        }

        staggeredImageAdapter.setOnLongClick { pos, image ->
            onLongClickImage(pos, image, staggeredImageAdapter)
        }
    }

    /**
     * In download mode a tap toggles the image's selection. Otherwise the detail screen opens from
     * the interstitial's callback and gets the whole item list plus the tapped position. Without
     * the category extra the callback opens nothing.
     */
    private fun onClickImage(pos: Int, image: Image, adapter: StaggeredImageAdapter) {
        when {
            adapter.downloadMode -> adapter.setOrDelInDownload(image)
            else -> {

                interstitialUnit.show(this@CategoryActivity) {
                    intent.getParcelableCompat(FoundationConst.DEFAULT_VIEW_PARAMS, CategoryType1::class.java)
                        ?.let { category ->
                            val params = DetailParams(
                                data = adapter.items,
                                index = pos,
                                source = category.name
                            )

                            Navigation.up(this@CategoryActivity, DetailActivity::class.java, params)
                        }
                }
            }
        }
    }

    /**
     * A long-press always toggles the image in the download selection, whatever mode the adapter
     * is in. Both the grid and the sheet's multiple-download action use this path.
     */
    private fun onLongClickImage(pos: Int, image: Image, adapter: StaggeredImageAdapter) {
        adapter.setOrDelInDownload(image)
    }

}
