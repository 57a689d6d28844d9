/*
 * Shows a swipeable pager of wallpaper images passed in through the intent's DetailParams, with a
 * Compose bottom bar for setting, downloading, sharing and favoriting the image on the current
 * page. setActivity sets up the pager, the bar and the bottom sheet. Every action reads the
 * pager's currentItem and indexes adapter.images with it, so the pager position and the adapter
 * list must stay aligned. Setting a wallpaper goes through a UCrop crop screen whose result is
 * stored through vmImage before the system live-wallpaper picker for LiveWallpaperService opens;
 * adding to the live collection crops the same way but routes the result elsewhere. Favorite state
 * flows back from vmImage.lIsFavorite into the bar's remembered state.
 */
package com.eltelin.wallpaper.screen.activity.detail

import android.Manifest
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.core.app.ActivityCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.eltelin.feature.wallpaper.DownloadImage
import com.eltelin.feature.wallpaper.ShareImage
import com.eltelin.feature.wallpaper.WallpaperUtils
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.databinding.ActivityDetailBinding
import com.eltelin.wallpaper.domain.entity.DetailParams
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.activity.collection.CollectionActivity
import com.eltelin.wallpaper.screen.activity.detail.adapter.PagerImageAdapter
import com.eltelin.wallpaper.screen.compose.detail.checkPermissionsForStorage
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBar
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBarItem
import com.eltelin.wallpaper.screen.sheet.DetailSheet
import com.eltelin.wallpaper.service.LiveWallpaperService
import com.share.ads.AdConst
import com.share.ads.unit.InterstitialUnit
import com.share.foundation.base.FoundationConst
import com.share.foundation.base.Navigation
import com.share.foundation.ext.getParcelableCompat
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DetailActivity :
    Hilt_DetailActivity<ActivityDetailBinding>(ActivityDetailBinding::inflate) {

    private val vmImage: ImageViewModel by viewModels()
    private val vmShare: ShareViewModel by viewModels()

    private val adapter: PagerImageAdapter = PagerImageAdapter()
    /**
     * Lazy, so the intent extra is read on first access. It is null when the extra is absent; then
     * the adapter keeps its initial list and the download button does nothing.
     */
    private val detailParams: DetailParams? by lazy {
        intent.getParcelableCompat(FoundationConst.DEFAULT_VIEW_PARAMS, DetailParams::class.java)
    }

    /**
     * Set up in setActivity through onCreate(this), before any bar button can show it after a
     * download.
     */
    private var interstitialUnit = InterstitialUnit(AdConst.IS_DEBUG, "home")
    /**
     * One instance is reused across clicks; the isAdded/isVisible check in the set-wallpaper
     * button keeps it from being shown twice.
     */
    private val sheet: DetailSheet by lazy {
        DetailSheet()
    }

    /**
     * Requested together under REQ_PERMISSIONS when download or share is tapped without them.
     */
    private val permissions: List<String> = listOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val REQ_PERMISSIONS = 10001

    fun isStoragePermissionGranted(): Boolean = checkPermissionsForStorage(this, permissions)

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. Launched only from resultUCrop with the live-wallpaper picker, and
     * only a RESULT_OK return counts as a used feature in vmShare.
     */
    private val resultSetWallpaper =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                vmShare.setUseFeature()
            }
        }
    /**
     * Receives the UCrop output for the add-to-live-wallpaper action. A cropped Uri is saved to
     * the collection and the user is sent to CollectionActivity; a cancelled crop or a missing Uri
     * leaves the screen as it is.
     */
    private val resultCollectionUCrop =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val resultUri: Uri? =
                    it.data?.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
                if (resultUri != null) {
                    // save the wallpaper to collection
                    vmImage.addToCollection(resultUri)
                    Navigation.up(this, CollectionActivity::class.java)
                }
            }
        }
    /**
     * Receives the UCrop output for the set-wallpaper action. The Uri is handed to
     * setStaticWallpaper as it is, and then the system picker preselecting LiveWallpaperService is
     * opened.
     */
    private val resultUCrop = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val resultUri: Uri? =
                it.data?.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)

            vmImage.setStaticWallpaper(true, resultUri)

            try {
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                intent.putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(this, LiveWallpaperService::class.java)
                )
                this.resultSetWallpaper.launch(intent)
            } catch (e: Exception) {
                if (resultUri != null) {
                    WallpaperUtils.setWallpaper(this, lifecycleScope, resultUri)
                    vmShare.setUseFeature()
                }
            }
        }
    }

    /**
     * Every page change queries the favorite state of the newly shown image. The answer arrives
     * through lIsFavorite and recolors the favorite button.
     */
    private val viewpagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            vmImage.isFavorite(adapter.images[position])
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQ_PERMISSIONS) {
            // Starts true, so an empty grantResults array, as Android delivers when the request is
            // interrupted, counts as all granted. The loop clears it at the first denied entry.
            var isAllGranted = true
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) continue
                else {
                    isAllGranted = false
                    break
                }
            }
        }
    }

    /**
     * The pager is set up first, before the bar and the sheet whose callbacks read its current
     * item.
     */
    override fun setActivity() {
        initViewPager()
        initNavigation()
        initSheet()
        interstitialUnit.onCreate(this)
    }

    override fun fetch() {
    }

    override fun setObserve() {
    }

    private fun initNavigation() {

        // Does nothing when the binding is gone.
        safeBinding?.composeBottom?.setContent {

            val isFavorite = remember { mutableStateOf(false) }

            // Added once for this content, not on each recomposition; it copies the latest value
            // into the remembered state.
            LaunchedEffect(Unit) {
                vmImage.lIsFavorite.observe(this@DetailActivity) { value ->
                    isFavorite.value = value
                }
            }

            // Rebuilt on each recomposition, so the favorite colors follow isFavorite.value.
            val navBarItems = listOf(
                HomeNavBarItem(
                    icon = R.drawable.ic_set_wallpaper,
                    color = Color(130, 205, 71),
                    iconColor = Color.White,
                    onClick = {
                        if (sheet.isAdded || sheet.isVisible) return@HomeNavBarItem
                        sheet.show(supportFragmentManager, "detail-sheet")
                    }
                ),
                HomeNavBarItem(
                    icon = R.drawable.ic_download,
                    onClick = {
                        if (!isStoragePermissionGranted()) {
                            // On this tap it only asks for the permissions; the user has to tap
                            // again after granting them.
                            ActivityCompat.requestPermissions(
                                this, permissions.toTypedArray(), REQ_PERMISSIONS
                            )
                        } else {
                            safeBinding?.viewpager2?.currentItem?.let { position ->
                                val image = adapter.images[position]
                                detailParams?.let { detailParams ->
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        // Runs on the IO dispatcher inside lifecycleScope, so it
                                        // is cancelled if the activity is destroyed. For a source
                                        // of "home" and an image id of 42, the file is named
                                        // "home-42".
                                        DownloadImage.download(
                                            this@DetailActivity, image.hdUrl(),
                                            fileName = "${detailParams.source}-${image.id}"
                                        )
                                    }
                                    // The usage mark and the interstitial run right away, without
                                    // waiting for the download to finish.
                                    vmShare.setUseFeature()
                                    interstitialUnit.show(this, 3, "download")
                                }
                            }
                        }
                    }
                ),
                HomeNavBarItem(
                    icon = R.drawable.ic_share,
                    onClick = {
                        if (!isStoragePermissionGranted()) {
                            // Same permission gate as download: denied or missing storage access
                            // means no share on this tap.
                            ActivityCompat.requestPermissions(
                                this, permissions.toTypedArray(), REQ_PERMISSIONS
                            )
                        } else {
                            safeBinding?.viewpager2?.currentItem?.let { position ->
                                val image = adapter.images[position]
                                ShareImage.share(this, image, "com.example.wallpaper.fileprovider")
                            }
                        }
                    }
                ),
                HomeNavBarItem(
                    icon = R.drawable.ic_favorite,
                    color = if (isFavorite.value) Color(255, 191, 191) else MaterialTheme.colorScheme.primary,
                    iconColor = if (!isFavorite.value) MaterialTheme.colorScheme.onSurface else Color.Red,
                    onClick = {
                        safeBinding?.viewpager2?.currentItem?.let { position ->
                            val image = adapter.images[position]
                            // The button color changes only when lIsFavorite emits a new value,
                            // not directly from this call.
                            vmImage.setFavorite(image)
                        }
                    }
                )
            )

            HomeNavBar(items = navBarItems)
        }
    }

    private fun initSheet() {

        // Both crop actions build the same prepareUCrop intent. Only the launcher differs, and it
        // decides whether the result sets a wallpaper or goes to the collection.
        sheet.onClickSetWallpaper = {
            val position = safeBinding?.viewpager2?.currentItem
            if (position != null) {
                val image = adapter.images[position]
                val intent = WallpaperUtils.prepareUCrop(this, image)
                resultUCrop.launch(intent)
            }
        }

        sheet.onClickAddToLiveWallpaper = {
            val position = safeBinding?.viewpager2?.currentItem
            if (position != null) {
                val image = adapter.images[position]
                val intent = WallpaperUtils.prepareUCrop(this, image)
                resultCollectionUCrop.launch(intent)
            }
        }

        // Opens the collection directly, with no crop step.
        sheet.onClickViewLiveWallpaper = {
            Navigation.up(this, CollectionActivity::class.java)
        }
    }

    private fun initViewPager() {
        safeBinding?.viewpager2?.let { pager2 ->
            pager2.registerOnPageChangeCallback(viewpagerListener)
            pager2.adapter = adapter
            // The list is assigned after the adapter is attached, so the pager shows the images
            // once they are set.
            detailParams?.let { detailParams ->
                adapter.images = detailParams.data
            }

            // Runs after the first layout so the adapter already holds detailParams.data when the
            // saved index is applied; calling setCurrentItem before the pager has measured could
            // leave it on page 0.
            pager2.doOnPreDraw {
                detailParams?.let { detailParams ->
                    val index = detailParams.index
                    // An empty list skips both the jump and the favorite lookup, which would
                    // otherwise index past the end.
                    if (adapter.images.isEmpty()) {
                        // do nothing
                    } else {
                        pager2.setCurrentItem(index, false)
                        // Queries the starting image directly so the favorite button is colored
                        // for the opening page.
                        vmImage.isFavorite(adapter.images[index])
                    }
                }
            }
        }
    }
}
