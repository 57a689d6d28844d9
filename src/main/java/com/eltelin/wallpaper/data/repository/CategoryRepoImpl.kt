/*
 * Builds category lists from the Blogger post at a given URL and returns each list as a Flow of
 * view states. Each method passes a key, a lifetime of 1440 and the element type to the cache,
 * together with a lambda that fetches the post, parses its HTML to JSON and maps Gson objects to
 * entities. Both methods build the same key from the URL, so the same URL given to either one uses
 * one entry.
 */
package com.eltelin.wallpaper.data.repository

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.eltelin.wallpaper.data.remote.response.CategoryDefaultData
import com.eltelin.wallpaper.data.remote.response.CategoryGroupData
import com.eltelin.wallpaper.domain.entity.CategoryType1
import com.eltelin.wallpaper.domain.entity.CategoryType2
import com.eltelin.wallpaper.wrapper.TrackerWrap
import com.share.api.data.remote.service.BloggerService
import com.share.api.parser.BloggerHtmlToObject
import com.share.cache.CacheContract
import com.share.foundation.base.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class CategoryRepoImpl(
    private val service: BloggerService,
    private val cache: CacheContract
) : CategoryRepo {

    override fun getCategoriesType1(url: String): Flow<ViewState<List<CategoryType1>>> = flow {
        // Only this method starts with Loading(true).
        emit(ViewState.Loading(true))
        val categories = cache.rememberAsync(
            "categories-$url",
            1440,
            TypeToken.getParameterized(List::class.java, CategoryType1::class.java).type,
            {
                val response = service.getBloggerPost(url, TrackerWrap.default())
                // Throwing here leaves the lambda without a result, and the catch below turns
                // it into an Error state.
                if (!response.isSuccessful) throw Exception("Network Error")
                // A null body turns into the text "null", since calling toString on null gives
                // "null" in Kotlin.
                val source = BloggerHtmlToObject.parse(response.body()?.string().toString())
                val typeToken =
                    TypeToken.getParameterized(List::class.java, CategoryDefaultData::class.java).type
                val data = Gson().fromJson<List<CategoryDefaultData>>(source, typeToken)
                // Each parsed item becomes a domain entity.
                data.map { it.toCategoryType1() }
            }
        )
        // Loading(false) is sent before Success, so the loading state ends before the data
        // arrives.
        emit(ViewState.Loading(false))
        emit(ViewState.Success(categories))
    }.catch { e ->
        e.printStackTrace()
        // Logs only when the exception has a message.
        e.message?.let { Log.i("ELTELIN-LOG", it) }
        // Errors from the cache, the network or parsing all end with Loading(false) and then
        // Error.
        emit(ViewState.Loading(false))
        emit(ViewState.Error(e))
    }

    /**
     * No Loading(true) is sent here, so the first state is Loading(false) or Error.
     */
    override fun getCategoriesType2(url: String): Flow<ViewState<List<CategoryType2>>> = flow {
        val categories = cache.rememberAsync(
            "categories-$url",
            1440,
            TypeToken.getParameterized(List::class.java, CategoryType2::class.java).type,
            {
                val response = service.getBloggerPost(url, TrackerWrap.default())
                if (!response.isSuccessful) throw Exception("Network Error")
                val source = BloggerHtmlToObject.parse(response.body()?.string().toString())
                val typeToken =
                    TypeToken.getParameterized(List::class.java, CategoryGroupData::class.java).type
                val data = Gson().fromJson<List<CategoryGroupData>>(source, typeToken)
                // Group items map to CategoryType2 entities.
                data.map { it.toCategoryType2() }
            }
        )
        emit(ViewState.Loading(false))
        emit(ViewState.Success(categories))
    }.catch { e ->
        e.printStackTrace()
        e.message?.let { Log.i("ELTELIN-LOG", it) }
        emit(ViewState.Loading(false))
        emit(ViewState.Error(e))
    }
}
