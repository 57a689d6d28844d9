package com.eltelin.wallpaper.data.repository;

import android.net.Uri;

import com.eltelin.feature.wallpaper.Image;
import com.eltelin.wallpaper.domain.enums.IntervalType;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Images for an id as a flow or a plain list, plus wallpaper interval and collection settings.
 */
public interface ImageRepo {

    Object getImages(String id, Continuation<? super Flow> continuation);
    Object getImagesWithoutFLow(String id, Continuation<? super List<Image>> continuation);
    /**
     * forYt picks which static wallpaper target the uri is applied to.
     */
    void setStaticWallpaper(boolean forYt, Uri uri);
    IntervalType getWallpaperInterval();
    void setWallpaperInterval(IntervalType type);
    List<Uri> getCollections();
    void addToCollection(Uri uri);
    void removeCollection(Uri uri);

}
