package com.eltelin.wallpaper.data.repository

import android.net.Uri
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.domain.enums.IntervalType
import com.share.foundation.base.ViewState
import kotlinx.coroutines.flow.Flow

/**
 * Images for an id as a flow or a plain list, plus wallpaper interval and collection settings.
 */
interface ImageRepo {

    suspend fun getImages(id: String): Flow<ViewState<List<Image>>>
    suspend fun getImagesWithoutFLow(id: String): List<Image>
    /**
     * forYt picks which static wallpaper target the uri is applied to.
     */
    fun setStaticWallpaper(forYt: Boolean, uri: Uri?)
    fun getWallpaperInterval(): IntervalType
    fun setWallpaperInterval(type: IntervalType)
    fun getCollections(): List<Uri>
    fun addToCollection(uri: Uri)
    fun removeCollection(uri: Uri)

}
