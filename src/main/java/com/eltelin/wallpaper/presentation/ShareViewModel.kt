/*
 * Shares configuration, categories and per-route screen data between screens. getCategories reads
 * the cached config first, then collects the category flow its categoryType selects into
 * lCategories. The other members pass calls straight to the config and screen-data repositories.
 */
package com.eltelin.wallpaper.presentation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.eltelin.wallpaper.data.repository.CategoryRepo
import com.eltelin.wallpaper.data.repository.ConfigRepo
import com.eltelin.wallpaper.data.repository.ScreenDataRepo
import com.share.data.DataWrapper
import com.share.foundation.base.ViewState
import kotlinx.coroutines.launch
import java.lang.reflect.Type

class ShareViewModel(
    private val repoConfig: ConfigRepo,
    private val repoCategory: CategoryRepo,
    val repoScreenData: ScreenDataRepo,
    application: Application
) : AndroidViewModel(application) {
    val lCategories: MutableLiveData<ViewState<List<Any>>> = MutableLiveData()

    fun getCategories() = viewModelScope.launch {
        val data = getCacheConfig()
        // A categoryType of 2 picks the type-2 loader, and any other value uses type 1; both read
        // categoryUrl.
        if (data.data.categoryType == 2) repoCategory.getCategoriesType2(data.data.categoryUrl)
            .collect {
                lCategories.value = it
            }
        else repoCategory.getCategoriesType1(data.data.categoryUrl).collect { lCategories.value = it }
    }

    fun clearContains(key: String) = repoConfig.clearContains(key)
    suspend fun getCacheConfig() = repoConfig.getCacheConfig()
    suspend fun getRemoteConfig() = repoConfig.getConfigRemote()
    suspend fun getRawConfig() = repoConfig.getConfigRaw()
    fun isForceUpdate() = repoConfig.isForceUpdate()
    fun shouldShowRating() = repoConfig.shouldShowRating()
    fun isFreshInstall() = repoConfig.isFreshInstall()
    /**
     * The flag is always set to true.
     */
    fun setUseFeature() = repoConfig.setUseFeature(true)
    fun saveObject(key: String, value: Any) = repoConfig.saveObject(key, value)
    /**
     * The value is wrapped in DataWrapper under the route key, and getData reads it back by that
     * route.
     */
    fun <T> setData(route: String, value: T) = repoScreenData.setData(route, DataWrapper(value))
    /**
     * The result is cast to T unchecked, so the Type passed must match what setData stored.
     */
    fun <T> getData(route: String, type: Type): T = repoScreenData.getData(route, type)
}
