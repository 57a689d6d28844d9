/*
 * Holds the image screens' state: the image list, favorite images, whether an image is a favorite,
 * and the user's collection of URIs, each in its own LiveData. Most loaders run in viewModelScope
 * and write repository results or flow emissions straight into that LiveData. The two getImages
 * overloads share lImages, and the no-argument one takes its URL from the cached config.
 */
package com.eltelin.wallpaper.presentation

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.data.repository.ConfigRepo
import com.eltelin.wallpaper.data.repository.FavoriteRepo
import com.eltelin.wallpaper.data.repository.ImageRepo
import com.eltelin.wallpaper.domain.enums.IntervalType
import com.share.foundation.base.ViewState
import kotlinx.coroutines.launch

class ImageViewModel(
    private val imageRepo: ImageRepo,
    private val favoriteRepo: FavoriteRepo,
    private val configRepo: ConfigRepo,
    application: Application
) :
    AndroidViewModel(application) {
    val lImages: MutableLiveData<ViewState<List<Image>>> = MutableLiveData()
    fun getImages(url: String) = viewModelScope.launch {
        // Every ViewState the flow emits is posted in turn, so observers may see several states
        // for one call.
        imageRepo.getImages(url).collect { lImages.value = it }
    }

    val lFavoriteImages: MutableLiveData<ViewState<List<Image>>> = MutableLiveData()
    fun getFavoriteImages() = viewModelScope.launch {
        // Always posted as Success; no loading or error state is sent from here.
        lFavoriteImages.value = ViewState.Success(favoriteRepo.getFavorites())
    }

    val lIsFavorite: MutableLiveData<Boolean> = MutableLiveData()
    fun setFavorite(image: Image) = viewModelScope.launch {
        favoriteRepo.setFavorite(image)
        // Reads the status back after the write, keyed by image.img, so lIsFavorite shows the
        // stored result.
        lIsFavorite.value = favoriteRepo.isFavorite(image.img)
    }

    fun isFavorite(image: Image) = viewModelScope.launch {
        lIsFavorite.value = favoriteRepo.isFavorite(image.img)
    }

    fun setInterval(intervalType: IntervalType) = imageRepo.setWallpaperInterval(intervalType)
    fun getSelectedInterval() = imageRepo.getWallpaperInterval()
    fun setStaticWallpaper(isStatic: Boolean, uri: Uri? = null) = imageRepo.setStaticWallpaper(isStatic, uri)

    fun getImages() = viewModelScope.launch {
        // Writes to the same lImages as getImages(url), so two overlapping calls interleave their
        // states.
        imageRepo.getImages(configRepo.getCacheConfig().data.imageUrl).collect { lImages.value = it }
    }

    val lCollection: MutableLiveData<List<Uri>> = MutableLiveData()
    fun getCollections() {
        // Assigned synchronously through value, so callers must be on the main thread.
        lCollection.value = imageRepo.getCollections()
    }

    fun addToCollection(uri: Uri) = imageRepo.addToCollection(uri)
    fun removeCollection(uri: Uri) {
        imageRepo.removeCollection(uri)
        // Reloads lCollection after removal; addToCollection does not reload it.
        getCollections()
    }
}
