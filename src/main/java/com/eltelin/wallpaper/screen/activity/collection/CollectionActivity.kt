/*
 * Shows the saved wallpaper collection in a two-column staggered grid, where the user can delete
 * entries, choose a rotation interval, or open the system live wallpaper picker. ImageViewModel
 * holds the collection: fetch asks it to load, setObserve pushes each emitted list into the
 * adapter, and delete clicks send the clicked item back to removeCollection. The bottom bar is
 * Compose content placed inside the view-binding layout. The screen closes when the picker returns
 * RESULT_OK, after feature use is recorded on ShareViewModel, and also whenever the observed list
 * is empty.
 */
package com.eltelin.wallpaper.screen.activity.collection

import android.app.Activity
import android.app.WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER
import android.app.WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT
import android.content.ComponentName
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.graphics.Color
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.eltelin.wallpaper.databinding.ActivityCollectionBinding
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.presentation.ImageViewModel
import com.eltelin.wallpaper.presentation.ShareViewModel
import com.eltelin.wallpaper.screen.activity.collection.adapter.StaggeredCollectionAdapter
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBar
import com.eltelin.wallpaper.screen.compose.home.component.HomeNavBarItem
import com.eltelin.wallpaper.screen.sheet.IntervalSheet
import com.eltelin.wallpaper.service.LiveWallpaperService
import com.share.ads.AdConst
import com.share.ads.unit.InterstitialUnit
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CollectionActivity: Hilt_CollectionActivity<ActivityCollectionBinding>(ActivityCollectionBinding::inflate) {

    private val collectionAdapter by lazy { StaggeredCollectionAdapter() }
    private val vmImage: ImageViewModel by viewModels()
    private val vmShare: ShareViewModel by viewModels()
    private var interstitialUnit = InterstitialUnit(isDebug = AdConst.IS_DEBUG, screen = "collection")

    /**
     * One lazily built sheet instance is reused, so the isAdded and isVisible checks in the
     * settings button refer to the same fragment.
     */
    private val sheetInterval by lazy { IntervalSheet() }

    private fun initEventClickRecyclerView() {
        // The position is read against the adapter's current items when the click happens, so it
        // must match the list most recently passed to setItems.
        collectionAdapter.setOnDeleteClick{ position, _ ->
            vmImage.removeCollection(collectionAdapter.items[position])
        }
    }

    private fun initIntervalSheet() {
        sheetInterval.onSelectInterval {
            vmImage.setInterval(it)
        }
    }

    /**
     * Registered as a property initializer, so registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    val resultSetWallpaper = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
        if (it.resultCode == Activity.RESULT_OK) {
            vmShare.setUseFeature()
            // Skips finish when the result arrives after the activity has already been destroyed.
            if (isDestroyed.not()) finish()
        }
    }

    private fun initNavigation() {

        getSafeBinding()?.composeBottom?.setContent {
            val items = listOf(
                HomeNavBarItem(
                    icon = R.drawable.ic_back,
                    onClick = { finish() },
                ),
                HomeNavBarItem(
                    icon = R.drawable.ic_setting,
                    onClick = {
                        if (sheetInterval.isAdded.not() && sheetInterval.isVisible.not()) {
                            // The guard above stops a second tap from showing a fragment that is
                            // already added, which the FragmentManager would reject with an
                            // exception.
                            sheetInterval.show(supportFragmentManager, "interval-sheet")
                        }
                    },
                ),
                HomeNavBarItem(
                    icon = R.drawable.ic_preview,
                    onClick = {
                        if (collectionAdapter.items.isNotEmpty()) {
                            // Switches to live mode before the picker opens.
                            vmImage.setStaticWallpaper(false)
                            // Passing this app's LiveWallpaperService as the component makes the
                            // picker open on that service instead of the general wallpaper list.
                            Intent(ACTION_CHANGE_LIVE_WALLPAPER).apply {
                                putExtra(
                                    EXTRA_LIVE_WALLPAPER_COMPONENT,
                                    ComponentName(
                                        this@CollectionActivity,
                                        LiveWallpaperService::class.java
                                    )
                                )
                                // Inside apply, this is the Intent, so the configured intent is
                                // what gets launched.
                                resultSetWallpaper.launch(this)
                            }
                        } else {
                            Toast.makeText(this, "Collection Empty", Toast.LENGTH_SHORT).show()
                        }
                    },
                    iconColor = Color(130, 205, 71),
                    color = Color.Unspecified
                )
            )

            HomeNavBar(items)
        }

    }

    private fun initRecyclerView() {
        // Two vertical columns, whose item heights can differ.
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL).apply { invalidateSpanAssignments() }
        getSafeBinding()?.recyclerview?.layoutManager = layoutManager
        getSafeBinding()?.recyclerview?.adapter = collectionAdapter
        getSafeBinding()?.recyclerview?.itemAnimator = DefaultItemAnimator()
        initEventClickRecyclerView()
    }

    override fun fetch() {
        vmImage.getCollections()
    }

    override fun setActivity() {
        initRecyclerView()
        initNavigation()
        initIntervalSheet()
        interstitialUnit.onCreate(this)
    }

    override fun setObserve() {
        vmImage.lCollection.observe(this) {
            collectionAdapter.setItems(it)
            // Deleting the last item, or loading an empty collection, closes the screen.
            if (it.isEmpty()) finish()
        }
    }
}
