package com.share.api.data.remote.service;

import be.GET;
import be.QueryMap;
import be.Url;

import fd.ResponseBody;

import gc.Continuation;

import java.util.Map;

import zd.Response;

/**
 * The full URL is passed per call, and the query map is sent as query parameters.
 */
public interface BloggerService {
    @GET
    Object getBloggerPost(@Url String string, @QueryMap Map<String, String> map, Continuation<? super Response<ResponseBody>> continuation);
}
