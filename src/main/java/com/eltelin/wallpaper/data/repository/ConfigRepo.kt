package com.eltelin.wallpaper.data.repository

import com.eltelin.wallpaper.domain.entity.WallpaperData
import com.share.data.ConfigData
import com.share.foundation.base.ViewState
import kotlinx.coroutines.flow.Flow

/**
 * Wallpaper configuration source with cached, remote and bundled raw variants, plus flags stored
 * alongside it.
 */
interface ConfigRepo {

    /**
     * hasInternet picks the remote config over the bundled one; the result is a flow rather than
     * a single value.
     */
    suspend fun getConfig(hasInternet: Boolean): Flow<ViewState<ConfigData<WallpaperData>>>

    /**
     * The three getters differ only in source: the cache, the network or the bundled raw file.
     */
    suspend fun getCacheConfig(): ConfigData<WallpaperData>

    suspend fun getConfigRemote(): ConfigData<WallpaperData>

    suspend fun getConfigRaw(): ConfigData<WallpaperData>

    fun shouldShowRating(): Boolean

    fun isForceUpdate(): Boolean

    /**
     * value is typed Any, so which values can be stored depends on the implementation.
     */
    fun saveObject(key: String, value: Any)

    fun clearContains(key: String)

    fun isFreshInstall(): Boolean

    fun hasUseFeature(): Boolean

    /**
     * Pairs with hasUseFeature, which reads the flag back.
     */
    fun setUseFeature(useFeature: Boolean)

}
