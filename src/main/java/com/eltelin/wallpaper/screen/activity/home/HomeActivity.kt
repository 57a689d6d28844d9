/*
 * Runs the home screen: a two-column staggered image grid, a Compose category page that takes the
 * grid's place, and a Compose bottom bar that switches between the two and opens the menu sheet.
 * ImageViewModel.lImages feeds the grid through setObserve. A grid tap opens DetailActivity after
 * an interstitial, or updates the adapter's download selection when the adapter is in download
 * mode; a long press always updates the selection. While download mode is active, the bar gains a
 * download button that asks for storage permissions if needed and saves the selected images on the
 * IO dispatcher. Each onResume asks ShareViewModel whether to show an update or rating sheet.
 */
package com.eltelin.wallpaper.screen.activity.home

import android.Manifest
import android.content.Intent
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
import com.eltelin.wallpaper.databinding.ActivityHomeBinding
import com.eltelin.wallpaper.domain.entity.DetailParams
import com.eltelin.wallpaper.domain.entity.WebParams
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.activity.category.CategoryActivity
import com.eltelin.wallpaper.screen.activity.detail.DetailActivity
import com.eltelin.wallpaper.screen.activity.favorite.FavoriteActivity
import com.eltelin.wallpaper.screen.activity.home.adapter.StaggeredImageAdapter
import com.eltelin.wallpaper.screen.activity.web.WebActivity
import com.eltelin.wallpaper.screen.compose.detail.checkPermissionsForStorage
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBar
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBarItem
import com.eltelin.wallpaper.screen.compose.home.page.CategoryScreen
import com.eltelin.wallpaper.screen.sheet.MainSheet
import com.eltelin.wallpaper.screen.sheet.NormalSheet
import com.eltelin.wallpaper.screen.sheet.RatingSheet
import com.share.ads.AdConst
import com.share.ads.GDPR
import com.share.ads.unit.InterstitialUnit
import com.share.foundation.base.FoundationConst
import com.share.foundation.base.Navigation
import com.share.foundation.base.ViewState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate) {

    private val mainAdapter by lazy { StaggeredImageAdapter() }
    private val vmImage by viewModels<ImageViewModel>()
    private val vmShare by viewModels<ShareViewModel>()

    /**
     * Built when the activity is constructed; setActivity calls onCreate on it before any click
     * handler can call show.
     */
    private val interstitialUnit = InterstitialUnit(AdConst.IS_DEBUG, "home")

    /**
     * Each sheet is created once and reused, so every show call is guarded by isAdded/isVisible;
     * the FragmentManager rejects adding the same fragment instance a second time.
     */
    private val mainSheet by lazy { MainSheet() }
    private val updateSheet by lazy { NormalSheet() }
    private val ratingSheet by lazy { RatingSheet() }

    /**
     * A forced update takes priority, so at most one of the two sheets is requested on each
     * resume.
     */
    private fun checkUpdate() {
        if (vmShare.isForceUpdate()) {
            // onResume can run again while the sheet is still open, for example after returning
            // from the store, so an already added sheet is left as it is.
            if (updateSheet.isAdded || updateSheet.isVisible) return
            // With cancelling turned off, back presses and outside taps cannot close the sheet;
            // its only action opens the store page.
            updateSheet.isCancelable = false
            updateSheet.set(
                "Update Available",
                "Update the app with the latest version to get better features and experience"
            )
            updateSheet.actionText = "Update now"
            updateSheet.actionClick = {
                Playstore.openApp(this, "com.example.wallpaper")
            }
            updateSheet.show(supportFragmentManager, "update")
        } else if (vmShare.shouldShowRating()) {
            if (!ratingSheet.isAdded && !ratingSheet.isVisible) {
                ratingSheet.show(supportFragmentManager, "rating-sheet")
            }
        }
    }

    private fun initCategory() {
        // If the binding is null, no content is set and the category page stays empty.
        safeBinding?.composeCategory?.setContent {
            // The type chosen in CategoryScreen reaches CategoryActivity as an extra under
            // FoundationConst.DEFAULT_VIEW_PARAMS.
            CategoryScreen { type ->
                val intent = Intent(this@HomeActivity, CategoryActivity::class.java)
                intent.putExtra(FoundationConst.DEFAULT_VIEW_PARAMS, type)
                this.startActivity(intent)
            }
        }
    }

    private fun initEventClickRecyclerView() {
        mainAdapter.setOnClick { position, data ->
            onClickImage(position, data, mainAdapter)
        }
        mainAdapter.setOnLongClick { position, data ->
            onLongClickImage(position, data, mainAdapter)
        }
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled with the activity, and the sheet gets
     * its listeners only after getCacheConfig has returned.
     */
    private fun initMainSheetEvent() = lifecycleScope.launch {
        val configData = vmShare.getCacheConfig()
        mainSheet.config = configData
        mainSheet.onClickMultipleDownloadListener = setOnClickMultipleDownloadListener@{
            if (mainAdapter.getItems().isEmpty()) return@setOnClickMultipleDownloadListener
            // With fewer than two items the listener returns without dismissing the sheet.
            if (mainAdapter.getItems().size <= 1) return@setOnClickMultipleDownloadListener
            // The first two items go through the long-press path, so the adapter treats them
            // exactly as if the user had long-pressed positions 0 and 1.
            onLongClickImage(0, mainAdapter.getItems().first(), mainAdapter)
            onLongClickImage(1, mainAdapter.getItems()[1], mainAdapter)
            it?.dismiss()
        }
        mainSheet.onClickFavoriteListener = {
            it?.dismiss()
            Navigation.up(this@HomeActivity, FavoriteActivity::class.java)
        }
        mainSheet.onClickMoreAppListener = {
            it?.dismiss()
            Playstore.openStore(this@HomeActivity, configData.core.storeId)
        }
        mainSheet.onClickPrivacyAndPolicyListener = {
            it?.dismiss()
            val params = WebParams(
                "Privacy And Policy",
                configData.core.privacyAndPolicy
            )
            Navigation.up(this@HomeActivity, WebActivity::class.java, params)
        }
        mainSheet.onClickDisclaimerListener = {
            it?.dismiss()
            val params = WebParams(
                "Disclaimer",
                configData.core.disclaimer
            )
            Navigation.up(this@HomeActivity, WebActivity::class.java, params)
        }
        mainSheet.onClickRatingListener = {
            Playstore.openApp(this@HomeActivity, "com.example.wallpaper")
        }
    }

    private fun initNavigationCompose() {
        safeBinding?.composeBottom?.setContent {
            // init storage callback
            val permissions = listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // remember keeps the grant flag across recompositions; the initial value comes from
            // checking both permissions once.
            val isGrantedPermissionStorage = remember {
                mutableStateOf(checkPermissionsForStorage(this, permissions))
            }
            val launcherStorage = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                val grants = results.values
                // The isNotEmpty check is needed because all returns true on an empty map. A
                // partial denial leaves the flag false, so the next tap asks again.
                if (grants.isNotEmpty() && grants.all { it }) {
                    isGrantedPermissionStorage.value = true
                }
            }
            // init menus
            val menus = remember {
                // The list is held in state, so replacing it recomposes HomeNavBar with the new
                // buttons.
                mutableStateOf(
                    listOf(
                        HomeNavBarItem(
                            icon = R.drawable.ic_home,
                            onClick = {
                                safeBinding?.rvMain?.visibility = View.VISIBLE
                                safeBinding?.composeCategory?.visibility = View.GONE
                                vmImage.getImages()
                            }
                        ),
                        HomeNavBarItem(
                            icon = R.drawable.ic_category,
                            onClick = {
                                safeBinding?.rvMain?.visibility = View.GONE
                                safeBinding?.composeCategory?.visibility = View.VISIBLE
                                mainAdapter.clearDownloads()
                            }
                        ),
                        HomeNavBarItem(
                            icon = R.drawable.ic_menu,
                            onClick = {
                                if (!mainSheet.isAdded && !mainSheet.isVisible) {
                                    mainSheet.show(supportFragmentManager, "main-sheet")
                                }
                            }
                        )
                    )
                )
            }
            // listen listed adapter download mode changed
            mainAdapter.setOnDownloadMode { isDownloadModeActive, listed ->
                if (isDownloadModeActive) {
                    // The listener can fire again while download mode stays on; checking for the
                    // download icon keeps the bar from getting a second download button.
                    val isExisted = menus.value.any { it.icon == R.drawable.ic_download }
                    if (isExisted) return@setOnDownloadMode
                    val tonalColor = Color(128, 203, 196, 255)
                    val contentColor = Color(0, 105, 92, 255)
                    // The download button goes in front of the existing buttons: home, category,
                    // menu becomes download, home, category, menu.
                    menus.value = listOf(
                        HomeNavBarItem(
                            icon = R.drawable.ic_download,
                            color = tonalColor,
                            iconColor = contentColor,
                            onClick = {
                                if (!isGrantedPermissionStorage.value) {
                                    // Only the permission request is started here; the user has to
                                    // tap again after granting it for the download to run.
                                    launcherStorage.launch(permissions.toTypedArray())
                                    return@HomeNavBarItem
                                }
                                lifecycleScope.launch(Dispatchers.IO) {
                                    // The download runs on the IO dispatcher while the
                                    // interstitial is shown straight away on the calling thread,
                                    // so the ad does not wait for the files.
                                    DownloadImage.downloadMultiple(
                                        this@HomeActivity,
                                        listed,
                                        getString(R.string.app_name)
                                    )
                                    // clearDownloads changes adapter state, so it is posted back
                                    // to Main and runs only after downloadMultiple has returned.
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        mainAdapter.clearDownloads()
                                    }
                                    // setUseFeature is called from the IO coroutine after the
                                    // download, without waiting for the clearDownloads job on
                                    // Main.
                                    vmShare.setUseFeature()
                                }
                                interstitialUnit.show(this@HomeActivity, screenSub = "download")
                            }
                        )
                    ) + menus.value
                } else {
                    // When download mode ends, removing the button by its icon restores the
                    // original three buttons.
                    menus.value = menus.value.filterNot { it.icon == R.drawable.ic_download }
                }
            }
            HomeNavBar(menus.value)
        }
    }

    private fun initRecyclerView() {
        // The layout manager is configured before it is attached to the RecyclerView.
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL).also { it.invalidateSpanAssignments() }
        // Every binding access uses safe calls, so a null binding leaves the list without a layout
        // manager or adapter.
        safeBinding?.rvMain?.layoutManager = layoutManager
        safeBinding?.rvMain?.adapter = mainAdapter
        safeBinding?.rvMain?.itemAnimator = DefaultItemAnimator()
        // The click handlers are attached after the adapter, and both only call the private
        // handlers below.
        initEventClickRecyclerView()
    }

    private fun onClickImage(position: Int, data: Image, adapter: StaggeredImageAdapter) {
        // In download mode a tap only changes the selection and shows no ad.
        if (adapter.downloadMode) {
            adapter.setOrDelInDownload(data)
        } else {
            // Navigation happens in the callback passed to show, so DetailActivity opens once the
            // interstitial flow hands back control. The whole item list and the tapped position
            // are passed on.
            interstitialUnit.show(this) {
                val params = DetailParams(
                    data = adapter.getItems(),
                    index = position,
                    source = getString(R.string.app_name),
                )
                Navigation.up(this, DetailActivity::class.java, params)
            }
        }
    }

    private fun onLongClickImage(position: Int, data: Image, adapter: StaggeredImageAdapter) {
        // A long press ignores download mode and always goes to setOrDelInDownload.
        adapter.setOrDelInDownload(data)
    }

    override fun fetch() {
        // The base class calls this hook, which starts the same load as the home tab button.
        vmImage.getImages()
    }

    override fun onResume() {
        super.onResume()
        checkUpdate()
    }

    /**
     * GDPR consent and the interstitial are set up before the views, and the recycler view is set
     * up before the bottom bar registers its download-mode listener on the same adapter.
     */
    override fun setActivity() {
        GDPR.getConsentInfo(this@HomeActivity)
        interstitialUnit.onCreate(this@HomeActivity)
        // setup main
        initRecyclerView()
        initNavigationCompose()
        initCategory()
        initMainSheetEvent()
    }

    override fun setObserve() {
        // A Loading state with isLoading false changes nothing. An error without a message shows
        // the text "null", because toString is called on the nullable message.
        vmImage.lImages.observe(this) {
            when (it) {
                is ViewState.Success -> mainAdapter.setItems(it.data)
                is ViewState.Loading -> if (it.isLoading) mainAdapter.setLoading()
                is ViewState.Error -> Toast.makeText(
                    this@HomeActivity,
                    it.throwable.message.toString(),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
