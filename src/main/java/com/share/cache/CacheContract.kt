/*
 * Key-value cache contract: typed getters return the given default for absent keys, objects and
 * lists are stored by class or reflected Type, and remember wraps a computation so that its result
 * is reused for a number of minutes.
 */
package com.share.cache

import java.lang.reflect.Type

interface CacheContract {
    fun getInt(key: String, defaultValue: Int): Int

    fun getLong(key: String, defaultValue: Long): Long

    fun getString(key: String, defaultValue: String?): String?

    fun getBool(key: String, defaultValue: Boolean): Boolean

    fun <T> getObject(key: String, clazz: Class<T>): T?

    fun <T> getObject(key: String, type: Type): T?

    fun <T> getList(key: String, clazz: Class<T>): List<T>

    fun saveInt(key: String, value: Int)

    fun saveLong(key: String, value: Long)

    fun saveString(key: String, value: String)

    fun saveBool(key: String, value: Boolean)

    fun <T : Any> saveObject(key: String, value: T)

    fun <T> saveList(key: String, value: List<T>)

    fun clearContains(key: String)

    fun clear()

    fun getKeys(): Set<String>

    /**
     * Returns the stored value until its minutes pass; otherwise it runs body and stores the
     * result.
     */
    fun <T> remember(key: String, minutes: Int, type: Type, body: () -> T): T

    suspend fun <T> rememberAsync(key: String, minutes: Int, type: Type, body: suspend () -> T): T
}
