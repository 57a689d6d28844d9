/*
 * Shows the user's favourite wallpapers in a two-column staggered grid and lets them open an
 * image's detail view, or select several images and save them. Favourites are reloaded on every
 * resume, and the observer turns success, loading and error states into adapter updates, the empty
 * label or a toast. The adapter's download mode is shared by three paths: taps, long taps and the
 * menu sheet's multiple-download entry all add images to it. When download mode turns on, a
 * Compose bottom bar gains a download button; that button asks for storage permission, then saves
 * the selected images in the background and clears the selection. Interstitial ads are shown
 * before the detail view opens and after a download starts.
 */
package com.eltelin.wallpaper.screen.activity.favorite

import android.Manifest
import android.view.View
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.eltelin.feature.playstore.Playstore
import com.eltelin.feature.wallpaper.DownloadImage
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.databinding.ActivityFavoriteBinding
import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.DetailParams
import com.eltelin.wallpaper.domain.entity.WallpaperData
import com.eltelin.wallpaper.domain.entity.WebParams
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.activity.detail.DetailActivity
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

@AndroidEntryPoint
class FavoriteActivity : Hilt_FavoriteActivity<ActivityFavoriteBinding>(ActivityFavoriteBinding::inflate) {

    private val staggeredImageAdapter by lazy { StaggeredImageAdapter() }
    private val vmImage: ImageViewModel by viewModels()

    /**
     * Registered with this activity in setActivity; both the detail navigation and the download
     * button go through its show call.
     */
    private var interstitialUnit = InterstitialUnit(AdConst.IS_DEBUG, "favorite")

    /**
     * A single lazily made sheet instance; the menu button checks its state so the same instance
     * is not shown twice.
     */
    private val mainSheet by lazy { MainSheet() }
    private val vmShare by viewModels<ShareViewModel>()

    override fun onResume() {
        super.onResume()

        // Reloading here, not in fetch, means favourites added or removed in the detail screen
        // appear when the user returns.
        vmImage.getFavoriteImages()
    }

    override fun fetch() {

    }

    override fun setActivity() {
        initRecyclerView()
        initNavigation()
        initMainSheetEvent()

        interstitialUnit.onCreate(this)
    }

    override fun setObserve() {
        vmImage.lFavoriteImages.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    staggeredImageAdapter.setItems(state.data)
                    // An empty success list shows the empty label; any other list hides it.
                    getSafeBinding()?.tvEmpty?.visibility = if (state.data.isEmpty()) View.VISIBLE else View.GONE
                }
                is ViewState.Loading -> {
                    getSafeBinding()?.tvEmpty?.visibility = View.GONE
                    if (state.isLoading) {
                        // The adapter's loading state is only set when the flag is true; a false
                        // Loading state just hides the empty label and waits for Success or Error.
                        staggeredImageAdapter.setLoading()
                    }
                }
                is ViewState.Error -> {
                    getSafeBinding()?.tvEmpty?.visibility = View.GONE
                    // Kotlin's toString on a null message yields the text "null", so the toast
                    // always has some text.
                    Toast.makeText(this@FavoriteActivity, state.throwable.message.toString(), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    private fun initNavigation() {
        getSafeBinding()?.composeBottom?.setContent {

            val permissions = listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

            val isStoragePermissionGranted = remember {
                // Remembered so the check runs once for this composition; afterwards only the
                // launcher result below can change it.
                mutableStateOf(checkPermissionsForStorage(this, permissions))
            }

            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                // update state based on permission status
                if (results.values.isEmpty()) return@rememberLauncherForActivityResult
                // Any denied permission leaves the flag false, so the next tap on download asks
                // again.
                if (results.values.all { it }) {
                    isStoragePermissionGranted.value = true
                }
            }

            val menus = remember {
                mutableStateOf(
                    value = listOf(
                        HomeNavBarItem(
                            icon = R.drawable.ic_back,
                            onClick = {
                                finish()
                            }
                        ),
                        HomeNavBarItem(
                            icon = R.drawable.ic_menu,
                            onClick = {
                                if (!mainSheet.isAdded && !mainSheet.isVisible) {
                                    mainSheet.show(supportFragmentManager, "main-favorite-sheet")
                                }
                            }
                        )
                    )
                )
            }

            staggeredImageAdapter.setOnDownloadMode { mode, images ->
                if (mode) {
                    // The callback can fire again while download mode stays on; this keeps the bar
                    // from gaining a second download button.
                    if (menus.value.firstOrNull { it.icon == R.drawable.ic_download } != null) return@setOnDownloadMode

                    val item = HomeNavBarItem(
                        icon = R.drawable.ic_download,
                        color = Color(128, 203, 196),
                        iconColor = Color(0, 105, 92),
                        onClick = {
                            if (isStoragePermissionGranted.value.not()) {
                                launcher.launch(permissions.toTypedArray())
                                // Returns without downloading, so after granting permission the
                                // user has to tap download again.
                                return@HomeNavBarItem
                            }

                            lifecycleScope.launch(Dispatchers.IO) {
                                // Uses the category name passed to this activity as the download
                                // title, or "wallpaper" if none was passed.
                                val title = intent.getParcelableCompat(
                                    FoundationConst.DEFAULT_VIEW_PARAMS,
                                    CategoryType1::class.java
                                )?.name ?: "wallpaper"
                                DownloadImage.downloadMultiple(
                                    this@FavoriteActivity,
                                    images,
                                    title
                                )
                                // Switches back to the main thread because RecyclerView adapters
                                // must only be updated there.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    staggeredImageAdapter.clearDownloads()
                                }

                                // Reported only after downloadMultiple has returned on the IO
                                // thread.
                                vmShare.setUseFeature()
                            }

                            interstitialUnit.show(this@FavoriteActivity, null, "download")
                        }
                    )

                    // Putting the new item first places the download button ahead of back and
                    // menu; assigning a new list to the state triggers recomposition.
                    menus.value = listOf(item) + menus.value

                    return@setOnDownloadMode
                } else {
                    // Leaving download mode drops the download button and keeps back and menu as
                    // they were.
                    menus.value = menus.value.filter { it.icon != R.drawable.ic_download }
                }
            }

            HomeNavBar(
                items = menus.value
            )
        }
    }

    private fun initEventClickRecyclerView() {
        staggeredImageAdapter.setOnClick { position, data ->
            onClickImage(position, data, staggeredImageAdapter)
        }

        staggeredImageAdapter.setOnLongClick { position, data ->
            onLongClickImage(position, data, staggeredImageAdapter)
        }
    }

    private fun initRecyclerView() {
        // Two columns laid out vertically; items of different heights are packed into whichever
        // column is shorter.
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL).apply {
            invalidateSpanAssignments()
        }

        getSafeBinding()?.recyclerview?.layoutManager = layoutManager
        getSafeBinding()?.recyclerview?.adapter = staggeredImageAdapter
        getSafeBinding()?.recyclerview?.itemAnimator = DefaultItemAnimator()

        initEventClickRecyclerView()
    }

    private fun onClickImage(position: Int, data: Image, adapter: StaggeredImageAdapter) {
        // While selecting for download, a tap adds or removes the image instead of opening it.
        if (adapter.getDownloadMode()) {
            adapter.setOrDelInDownload(data)
        } else {
            // The detail screen opens only inside the callback passed to show, so it follows the
            // interstitial step.
            interstitialUnit.show(this) {
                val category = intent.getParcelableCompat(FoundationConst.DEFAULT_VIEW_PARAMS, CategoryType1::class.java)
                // A favourite opens its detail with or without a category in the intent; without
                // one the source falls back to "wallpaper", as the download folder does.
                run {
                    // Passing the whole list and the tapped position lets the detail screen start
                    // at this image and move through the other favourites.
                    Navigation.up(
                        this@FavoriteActivity,
                        DetailActivity::class.java,
                        DetailParams(
                            data = adapter.getItems(),
                            index = position,
                            source = category?.name ?: "wallpaper"
                        )
                    )
                }
            }
        }
    }

    private fun onLongClickImage(position: Int, data: Image, adapter: StaggeredImageAdapter) {
        // The position is ignored; only the image itself is added to or removed from the download
        // selection.
        adapter.setOrDelInDownload(data)
    }

    /**
     * Runs in lifecycleScope, so the sheet's config and listeners are set once getCacheConfig
     * returns, not while setActivity runs.
     */
    private fun initMainSheetEvent() = lifecycleScope.launch {
        val config = vmShare.getCacheConfig()
        mainSheet.config = config
        mainSheet.showFavorite = false
        mainSheet.onClickMultipleDownloadListener = setOnClickMultipleDownloadListener@{
            val currentList = staggeredImageAdapter.getItems()
            // At least two items are needed because the first two are selected below; with 5
            // favourites, items 0 and 1 are selected and the rest stay untouched.
            if (currentList.isEmpty() || currentList.size <= 1) {
                return@setOnClickMultipleDownloadListener
            }

            // Goes through the same path as a long tap, so the adapter's download mode, and with
            // it the download button, is entered as if the user had long-pressed the first two
            // images.
            onLongClickImage(0, currentList.first(), staggeredImageAdapter)
            onLongClickImage(1, currentList[1], staggeredImageAdapter)
            it?.dismiss()
        }
        // Dismisses the sheet first, then opens the store page for the store id in the cached
        // config.
        mainSheet.onClickMoreAppListener = {
            it?.dismiss()
            Playstore.openStore(this@FavoriteActivity, config.core.storeId)
        }
        // Opens the privacy policy address from the config in the in-app web screen.
        mainSheet.onClickPrivacyAndPolicyListener = {
            it?.dismiss()

            val params = WebParams(
                "Privacy And Policy",
                config.core.privacyAndPolicy
            )
            Navigation.up(this@FavoriteActivity, WebActivity::class.java, params)
        }
        // Same as the privacy entry, but with the disclaimer address and title.
        mainSheet.onClickDisclaimerListener = {
            it?.dismiss()

            val params = WebParams(
                "Disclaimer",
                config.core.disclaimer
            )
            Navigation.up(this@FavoriteActivity, WebActivity::class.java, params)
        }
        // Unlike the other entries, this one does not dismiss the sheet before opening the app's
        // store listing.
        mainSheet.onClickRatingListener = {
            Playstore.openApp(this@FavoriteActivity, packageName = "com.example.wallpaperapp")
        }
    }
}
