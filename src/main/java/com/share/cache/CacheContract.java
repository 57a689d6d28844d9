package com.share.cache;

import gc.Continuation;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

import mc.Function0;
import mc.Function1;

/**
 * Every getter takes a fallback or returns null when the key is absent.
 */
public interface CacheContract {
    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    String getString(String key, String string);

    boolean getBool(String key, boolean defaultValue);

    <T> T getObject(String key, Class<T> clazz);

    <T> T getObject(String key, Type type);

    <T> List<T> getList(String key, Class<T> clazz);

    void saveInt(String key, int value);

    void saveLong(String key, long value);

    void saveString(String key, String string);

    void saveBool(String key, boolean value);

    <T> void saveObject(String key, T t);

    <T> void saveList(String key, java.util.List<? extends T> list);

    /**
     * Removes entries whose key contains the given text.
     */
    void clearContains(String key);

    void clear();

    Set<String> getKeys();

    <T> T remember(String key, int duration, Type type, Function0 block);

    <T> Object rememberAsync(String key, int duration, Type type, Function1 block, Continuation<? super T> continuation);
}
