package com.eltelin.wallpaper.data.repository;

import com.eltelin.wallpaper.domain.entity.WallpaperData;
import com.share.data.ConfigData;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Wallpaper configuration source with cached, remote and bundled raw variants, plus flags stored
 * alongside it.
 */
public interface ConfigRepo {

    /**
     * forceUpdate is passed through; the result is a flow rather than a single value.
     */
    Object getConfig(boolean forceUpdate, Continuation<? super Flow> continuation);

    Object getCacheConfig(Continuation<? super ConfigData<WallpaperData>> continuation);

    Object getConfigRemote(Continuation<? super ConfigData<WallpaperData>> continuation);

    Object getConfigRaw(Continuation<? super ConfigData<WallpaperData>> continuation);

    boolean shouldShowRating();

    boolean isForceUpdate();

    void saveObject(String key, Object data);

    void clearContains(String key);

    boolean isFreshInstall();

    boolean hasUseFeature();

    void setUseFeature(boolean use_feature);

}
