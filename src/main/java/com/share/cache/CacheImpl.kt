/*
 * Implements CacheContract by handing each typed read and write to a PrefHelper bound to one named
 * SharedPreferences file. It also adds time-limited memoization. The remember and rememberAsync
 * methods pair each cached value with a second entry, "time-" plus the key, which holds its expiry
 * in epoch milliseconds. A call returns the stored value while that expiry is still in the future.
 * Otherwise it runs the supplied body, stores the result and writes a fresh expiry.
 */
package com.share.cache

import android.content.Context
import java.lang.reflect.Type
import java.util.Date

@Suppress("UNCHECKED_CAST")
class CacheImpl @JvmOverloads constructor(context: Context, namePreferences: String = "com.share.cache.default") : CacheContract {

    /**
     * Every member goes through this one helper, so all keys live in the preferences file named by
     * namePreferences; Java callers that omit the name get the default.
     */
    private val pref = PrefHelper(context, namePreferences)

    override fun clear() = pref.clear()

    override fun clearContains(key: String) = pref.clearContains(key)

    override fun getBool(key: String, defaultValue: Boolean) = pref.getBoolean(key, defaultValue)

    override fun getInt(key: String, defaultValue: Int) = pref.getInt(key, defaultValue)

    override fun getKeys() = pref.getKeys()

    override fun <T> getList(key: String, clazz: Class<T>): List<T> = pref.getList(key, clazz)

    override fun getLong(key: String, defaultValue: Long) = pref.getLong(key, defaultValue)

    override fun <T> getObject(key: String, clazz: Class<T>): T? = pref.getObject(key, clazz)

    override fun getString(key: String, defaultValue: String?) = pref.getString(key, defaultValue)

    /**
     * A value that is missing, cannot be parsed into type, or has no time entry counts as expired,
     * because a missing time entry reads as 0. The body's result must be non-null, since casting
     * null to Any throws. For minutes = 5 the expiry is now + 300000 ms. With minutes of 0 or
     * less, the next call recomputes.
     */
    override fun <T> remember(key: String, minutes: Int, type: Type, body: () -> T): T {
        // The expiry timestamp is stored under a separate key next to the cached value
        val keyForSaveTimeCache = "time-$key"

        val valueCache = pref.getObject<T>(key, type)
        if (valueCache != null) {
            val expiresAt = pref.getLong(keyForSaveTimeCache, 0)
            val currentDate = Date().time
            if (expiresAt > currentDate) {
                return valueCache
            }
        }

        val valueNew = body()
        pref.saveObject(key, valueNew as Any)
        val expiredDate = Date().time + (1000L * 60 * minutes)
        pref.saveLong(keyForSaveTimeCache, expiredDate)
        return valueNew
    }

    /**
     * Follows the same read, expiry check and write order as remember, but the body may suspend.
     */
    override suspend fun <T> rememberAsync(
        key: String,
        minutes: Int,
        type: Type,
        body: suspend () -> T
    ): T {
        val keyForSaveTimeCache = "time-$key"

        val valueCache = pref.getObject<T>(key, type)
        if (valueCache != null) {
            val expiresAt = pref.getLong(keyForSaveTimeCache, 0)
            val currentDate = Date().time
            if (expiresAt > currentDate) {
                return valueCache
            }
        }

        val valueNew = body()
        pref.saveObject(key, valueNew as Any)
        val expiredDate = Date().time + (1000L * 60 * minutes)
        pref.saveLong(keyForSaveTimeCache, expiredDate)
        return valueNew
    }

    override fun saveBool(key: String, value: Boolean) = pref.saveBoolean(key, value)

    override fun saveInt(key: String, value: Int) = pref.saveInt(key, value)

    override fun <T> saveList(key: String, value: List<T>) = pref.saveList(key, value)

    override fun saveLong(key: String, value: Long) = pref.saveLong(key, value)

    override fun <T : Any> saveObject(key: String, value: T) = pref.saveObject(key, value)

    override fun saveString(key: String, value: String) = pref.saveString(key, value)

    override fun <T> getObject(key: String, type: Type): T? = pref.getObject(key, type)

}
