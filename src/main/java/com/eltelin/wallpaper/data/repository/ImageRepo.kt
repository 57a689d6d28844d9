package com.eltelin.wallpaper.data.repository

import android.net.Uri
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.domain.enums.IntervalType
import com.share.foundation.base.ViewState
import kotlinx.coroutines.flow.Flow

/**
 * Images for a url as a flow or a plain list, plus wallpaper interval and collection settings.
 */
interface ImageRepo {

    suspend fun getImages(url: String): Flow<ViewState<List<Image>>>
    /**
     * Same data as getImages, but as one list for callers that do not collect a flow.
     */
    suspend fun getImagesWithoutFlow(url: String): List<Image>
    /**
     * isStatic says whether the static wallpaper is in use; a null uri keeps the saved one.
     */
    fun setStaticWallpaper(isStatic: Boolean, uri: Uri?)
    fun getWallpaperInterval(): IntervalType
    fun setWallpaperInterval(intervalType: IntervalType)
    fun getCollections(): List<Uri>
    fun addToCollection(uri: Uri)
    /**
     * Takes a Uri like addToCollection, so a removal is matched against the Uri that was added.
     */
    fun removeCollection(uri: Uri)

}
