/*
 * Implements ScreenDataRepo by forwarding both calls, with their key, to one CacheContract.
 */
package com.eltelin.wallpaper.data.repository;

import com.share.cache.CacheContract;
import com.share.data.DataWrapper;

import java.lang.reflect.Type;

public final class ScreenDataRepoImpl implements ScreenDataRepo {

    private final CacheContract cache;

    public ScreenDataRepoImpl(CacheContract cache) {
        this.cache = cache;
    }

    @Override
    public <T> T getData(String key, Type type) {
        // T comes only from the caller's context, while the Type argument goes to the cache, so
        // the two should describe the same type.
        return cache.getObject(key, type);
    }

    @Override
    public void setData(String key, DataWrapper<?> dataWrapper) {
        cache.saveObject(key, dataWrapper);
    }
}
