/*
 * Loads the app's wallpaper config and keeps small flags in a key-value cache. A config comes from
 * one of three places: the cache, a remote post whose page text holds JSON, or a bundled JSON
 * source. Both loaders pass the ads section to AdInjector and publish the build version in
 * AdConst, but only the remote loader writes the config to the cache. getConfig wraps loading in a
 * Flow of ViewState, while getCacheConfig tries the cache first, then the remote post, then the
 * bundled JSON. The rating, use-feature and fresh-install flags share the same cache.
 */
package com.eltelin.wallpaper.data.repository

import android.content.Context
import android.util.Log
import com.eltelin.wallpaper.BuildConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltelin.wallpaper.data.cache.CacheKeys
import com.eltelin.wallpaper.data.raw.ConfigJson
import com.eltelin.wallpaper.data.remote.response.WallpaperConfigData
import com.eltelin.wallpaper.domain.entity.WallpaperData
import com.eltelin.wallpaper.wrapper.TrackerWrap
import com.share.ads.AdConst
import com.share.ads.AdInjector
import com.share.api.data.remote.response.ConfigResponse
import com.share.api.data.remote.service.BloggerService
import com.share.cache.CacheContract
import com.share.data.ConfigData
import com.share.foundation.base.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.jsoup.Jsoup

class ConfigRepoImpl(
    private val context: Context,
    private val service: BloggerService,
    private val cache: CacheContract,
    private val rawJson: ConfigJson
) : ConfigRepo {

    /**
     * Reading and clearing happen together, so only the first call sees true (the default when the
     * key is absent) and every later call returns false.
     */
    override fun isFreshInstall(): Boolean {
        val result = cache.getBool(CacheKeys.FRESH_INSTALL_KEY, true)
        cache.saveBool(CacheKeys.FRESH_INSTALL_KEY, false)
        return result
    }

    override fun clearContains(key: String) {
        cache.clearContains(key)
    }

    override fun saveObject(key: String, value: Any) {
        cache.saveObject(key, value)
    }

    override fun isForceUpdate(): Boolean {
        // The anonymous TypeToken subclass keeps the generic argument WallpaperData so the full
        // nested type can be handed to cache.getObject.
        val type = object : TypeToken<ConfigData<WallpaperData>>() {}.type
        val cachedConfig = cache.getObject(CacheKeys.CONFIG_KEY, type) as ConfigData<WallpaperData>?
        return if (cachedConfig != null) {
            // Force update needs both a build version above this build's and the forceUpdate flag;
            // with no cached config it is false.
            val isNewerBuild = cachedConfig.core.buildVersion > BuildConfig.VERSION_CODE
            val isForced = cachedConfig.core.forceUpdate
            isNewerBuild && isForced
        } else false
    }

    /**
     * The count is read before it is bumped, and bumping starts only once an eligible call has
     * cleared the first-time flag. With a stored count of 8 and the feature used, 8 % 8 == 0, so
     * the prompt shows, the count becomes 9 and the use-feature flag is reset. Another prompt then
     * needs both a multiple of 8 and fresh feature use.
     */
    override fun shouldShowRating(): Boolean {
        val key = CacheKeys.SHOW_RATING_KEY
        val showCount = cache.getInt(key, 0)
        val firstShow = cache.getBool(CacheKeys.FIRST_TIME_RATING_KEY, true)
        if (!firstShow) {
            cache.saveInt(key, showCount + 1)
        }

        val isUseFeature = hasUseFeature()
        if (isUseFeature) {
            cache.saveBool(CacheKeys.FIRST_TIME_RATING_KEY, false)
        }

        val isShowRating = showCount % 8 == 0 && isUseFeature
        if (isShowRating) {
            setUseFeature(false)
        }
        return isShowRating
    }

    override fun hasUseFeature() = cache.getBool(CacheKeys.USE_FEATURE_KEY, false)

    override fun setUseFeature(useFeature: Boolean) {
        cache.saveBool(CacheKeys.USE_FEATURE_KEY, useFeature)
    }

    /**
     * Only the online path emits Loading; offline emits a single Success from the bundled JSON. An
     * exception thrown while loading is logged and turned into Loading(false) followed by Error,
     * so collectors see loading end even on failure.
     */
    override suspend fun getConfig(hasInternet: Boolean): Flow<ViewState<ConfigData<WallpaperData>>> = flow {
        if (hasInternet) {
            emit(ViewState.Loading(true))
            val response = getConfigRemote()
            emit(ViewState.Loading(false))
            emit(ViewState.Success(response))
        } else {
            val response = getConfigRaw()
            emit(ViewState.Success(response))
        }
    }.catch { e ->
        e.printStackTrace()
        e.message?.also { Log.i("ELTELIN-LOG", it) }
        emit(ViewState.Loading(false))
        emit(ViewState.Error(e))
    }

    /**
     * A cache hit skips the network, and a successful remote load stores its result, so later
     * calls hit the cache.
     */
    override suspend fun getCacheConfig(): ConfigData<WallpaperData> {
        val type = object : TypeToken<ConfigData<WallpaperData>>() {}.type
        val cachedConfig = cache.getObject(CacheKeys.CONFIG_KEY, type) as ConfigData<WallpaperData>?
        if (cachedConfig != null) {
            return cachedConfig
        }

        // Falls back to the bundled config when the remote one can't be loaded
        return try {
            getConfigRemote()
        } catch (e: Exception) {
            return getConfigRaw()
        }
    }

    override suspend fun getConfigRemote(): ConfigData<WallpaperData> {
        val response = service.getBloggerPost(
            url = "http://config.example/2023/10/wallpaper-config.html",
            track = TrackerWrap.default()
        )

        if (response.isSuccessful) {
            // A missing body yields the string "null", which Gson parses to null, ending in the
            // Empty Body exception.
            val rawString = response.body()?.string().toString()
            // The post is HTML, so the JSON is taken from the visible text of its body.
            val element = Jsoup.parse(rawString).body()
            val typeToken =
                object : TypeToken<ConfigResponse<WallpaperConfigData>>() {}.type


            val configResponse = Gson().fromJson<ConfigResponse<WallpaperConfigData>?>(element.text(), typeToken)
            val config = configResponse?.toConfig(WallpaperData::class.java)
            // Caching, ad injection and the version update happen only when parsing yields a
            // config; a non-successful response throws Network Error instead.
            if (config != null) {
                cache.saveObject(CacheKeys.CONFIG_KEY, config)
                AdInjector.injectConfig(context, config.ads)
                AdConst.APP_VERSION_REMOTE = config.core.buildVersion
                return config
            }
            throw Exception("Empty Body")
        }
        throw Exception("Network Error")
    }

    /**
     * Unlike getConfigRemote, this applies the ads and version but doesn't store the config in the
     * cache.
     */
    override suspend fun getConfigRaw() = rawJson.getConfig().also {
        AdInjector.injectConfig(context, it.ads)
        AdConst.APP_VERSION_REMOTE = it.core.buildVersion
    }

}
