/*
 * Loads wallpaper images from a Blogger post through a one-day cache, and keeps wallpaper settings
 * in the same cache store. getImages wraps getImagesWithoutFlow in a flow of loading, success and
 * error states. The other methods read and write plain cache keys: the interval as its text, the
 * collection as a list of URI strings, and the static wallpaper flag with its URI.
 */
package com.eltelin.wallpaper.data.repository

import android.net.Uri
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.data.remote.response.WallpaperImageData
import com.eltelin.wallpaper.domain.enums.IntervalType
import com.eltelin.wallpaper.wrapper.TrackerWrap
import com.share.api.data.remote.service.BloggerService
import com.share.api.parser.BloggerHtmlToObject
import com.share.cache.CacheContract
import com.share.foundation.base.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class ImageRepoImpl(
    private val service: BloggerService,
    private val cache: CacheContract
) : ImageRepo {

    /**
     * On success the collector sees Loading(true), Loading(false), Success; on a fetch failure it
     * sees Loading(true), Loading(false), Error, so loading is switched off on both paths.
     */
    override suspend fun getImages(url: String): Flow<ViewState<List<Image>>> =
        flow {
            emit(ViewState.Loading(true))
            val data = getImagesWithoutFlow(url)
            emit(ViewState.Loading(false))
            emit(ViewState.Success(data))
        }.catch { e ->
            // catch takes only the fetch's failures: a collector that stops early or fails, and a
            // cancellation, pass on as they are.
            e.printStackTrace()
            e.message?.let { Log.i("ELTELIN-LOG", it) }
            emit(ViewState.Loading(false))
            emit(ViewState.Error(e))
        }

    override suspend fun getImagesWithoutFlow(url: String): List<Image> {
        // Results are cached per url under "images-<url>" for 24 * 60 minutes (one day); the block
        // runs only on a cache miss, and the TypeToken lets the cached list deserialize back into
        // List<Image>.
        return cache.rememberAsync(
            "images-$url",
            24 * 60,
            TypeToken.getParameterized(List::class.java, Image::class.java).type
        ) {
            val response = service.getBloggerPost(url, TrackerWrap.default())
            if (response.isSuccessful) {
                // A null body becomes the string "null" through toString(). A null parse result
                // throws "Empty Body" and a non-success response throws "Network Error", and both
                // reach getImages as Error.
                val imageData = BloggerHtmlToObject.parse<WallpaperImageData>(
                    response.body()?.string().toString()
                )
                (imageData ?: throw Exception("Empty Body")).images.map { it.toImage() }
            } else {
                throw Exception("Network Error")
            }
        }
    }

    override fun getWallpaperInterval(): IntervalType {
        val value = cache.getString("wallpaper_interval", IntervalType.SECONDS_15.text)
        // The stored text is matched against these eight values; a missing key or unmatched text
        // falls back to SECONDS_15.
        return listOf(
            IntervalType.HOUR_1,
            IntervalType.DAILY,
            IntervalType.SECONDS_15,
            IntervalType.SECONDS_30,
            IntervalType.MINUTES_10,
            IntervalType.MINUTES_30,
            IntervalType.MINUTES_5,
            IntervalType.DARK_MODE
        ).find { it.text == value }
            ?: IntervalType.SECONDS_15
    }

    override fun setWallpaperInterval(intervalType: IntervalType) {
        cache.saveString("wallpaper_interval", intervalType.text)
        cache.clearContains("collection_index")
        cache.clearContains("wallpaper_live_is_dark")
    }

    override fun getCollections(): List<Uri> =
        cache.getList("collection", String::class.java).toMutableList().map {
            Uri.parse(it)
        }.toList()

    override fun addToCollection(uri: Uri) {
        val collections = cache.getList("collection", String::class.java).toMutableList()
        // Duplicates are checked by the URI's string form, so adding the same URI twice stores it
        // once and skips the save.
        if (collections.indexOf(uri.toString()) == -1) {
            collections.add(uri.toString())
            cache.saveList("collection", collections)
        }
    }

    override fun removeCollection(uri: Uri) {
        val collections = cache.getList("collection", String::class.java).toMutableList()
        // remove drops only the first matching string, and the list is saved even when nothing
        // matched.
        collections.remove(uri.toString())
        cache.saveList("collection", collections)
    }

    override fun setStaticWallpaper(isStatic: Boolean, uri: Uri?) {
        cache.saveBool("is_static", isStatic)
        // A null uri updates only the flag and leaves any earlier static_wallpaper string in
        // place.
        uri?.let {
            cache.saveString("static_wallpaper", uri.toString())
        }
    }
}
