/*
 * Reads the configuration bundled as a raw resource, parses it with Gson into a generic
 * ConfigResponse of WallpaperConfigData and converts it into ConfigData of WallpaperData; the
 * caller gets the result or the failure through one suspending call.
 */
package com.eltelin.wallpaper.data.raw

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltelin.wallpaper.R
import com.eltelin.wallpaper.data.remote.response.WallpaperConfigData
import com.eltelin.wallpaper.domain.entity.WallpaperData
import com.share.api.data.remote.response.ConfigResponse
import com.share.data.ConfigData
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ConfigJson(private val context: Context) {

    suspend fun getConfig(): ConfigData<WallpaperData> =
        // Suspends the caller until the bundled config is read, or the read fails.
        suspendCancellableCoroutine { cancellable ->
            try {
                val rd = BufferedReader(InputStreamReader(context.resources.openRawResource(R.raw.configuration)))
                // getParameterized keeps the generic argument that erasure would drop, so Gson
                // builds WallpaperConfigData values rather than plain maps.
                val type: Type = TypeToken.getParameterized(ConfigResponse::class.java, WallpaperConfigData::class.java).type
                val config: ConfigResponse<WallpaperConfigData> = Gson().fromJson(rd, type)
                // toConfig is given the WallpaperData class so the converted config carries that
                // data type.
                cancellable.resume(config.toConfig(WallpaperData::class.java))
            } catch (e: Exception) {
                // Any error from opening the resource, parsing or converting is thrown again at
                // the caller's suspension point.
                cancellable.resumeWithException(e)
            }
        }

}
