/*
 * Declares keyed storage for screen data, written as a DataWrapper and read back as a
 * caller-chosen type.
 */
package com.eltelin.wallpaper.data.repository;

import com.share.data.DataWrapper;

import java.lang.reflect.Type;

public interface ScreenDataRepo {

    <T> T getData(String key, Type type);

    void setData(String key, DataWrapper<?> dataWrapper);

}
