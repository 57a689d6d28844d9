/*
 * Retrofit API: a suspending GET to whatever url is passed, with the track map added as query
 * parameters, returning the raw body.
 */
package com.share.api.data.remote.service

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface BloggerService {
    @GET
    suspend fun getBloggerPost(@Url url: String, @QueryMap track: Map<String, String>): Response<ResponseBody>
}
