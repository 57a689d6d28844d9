package com.share.cache

import java.lang.reflect.Type

/**
 * Every getter takes a fallback or returns null when the key is absent.
 */
interface CacheContract {
    fun getInt(key: String, defaultValue: Int): Int

    fun getLong(key: String, defaultValue: Long): Long

    fun getString(key: String, string: String?): String?

    fun getBool(key: String, defaultValue: Boolean): Boolean

    fun <T> getObject(key: String, clazz: Class<T>): T?

    fun <T> getObject(key: String, type: Type): T?

    fun <T> getList(key: String, clazz: Class<T>): List<T>

    fun saveInt(key: String, value: Int)

    fun saveLong(key: String, value: Long)

    fun saveString(key: String, string: String)

    fun saveBool(key: String, value: Boolean)

    fun <T : Any> saveObject(key: String, t: T)

    fun <T> saveList(key: String, list: List<T>)

    /**
     * Removes entries whose key contains the given text.
     */
    fun clearContains(key: String)

    fun clear()

    fun getKeys(): Set<String>

    fun <T> remember(key: String, duration: Int, type: Type, block: () -> T): T

    suspend fun <T> rememberAsync(key: String, duration: Int, type: Type, block: suspend () -> T): T
}
