/*
 * Wraps one private SharedPreferences file with typed getters and setters. Lists and objects are
 * stored as JSON strings made by AnyKt.toJSON and read back with Gson. Each setter opens its own
 * editor and calls apply, so in-memory values change at once while the disk write happens in the
 * background. The JSON readers turn parse failures into an empty list or null instead of throwing.
 */
package com.share.cache

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.share.foundation.ext.AnyKt
import java.lang.reflect.Type

class PrefHelper(context: Context, namePreferences: String = "com.share.cache.default") {

    private var sharedPref: SharedPreferences = context.getSharedPreferences(
        namePreferences,
        Context.MODE_PRIVATE
    )

    fun clear() = sharedPref.edit().clear().apply()

    /**
     * Matches by substring, not by prefix: clearContains("abc") removes "abc", "time-abc" and
     * "xabcx". Matching keys are gathered first, then each is removed with its own apply.
     */
    fun clearContains(key: String) {
        val keysToRemove = ArrayList<String>()
        sharedPref.all.keys.forEach {
            if (it.contains(key)) {
                keysToRemove.add(it)
            }
        }
        for (i in keysToRemove) {
            sharedPref.edit().remove(i).apply()
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean) = sharedPref.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int) = sharedPref.getInt(key, defaultValue)

    fun getKeys(): Set<String> = sharedPref.all.keys

    fun <T> getList(key: String, clazz: Class<T>): List<T> {
        // A missing key reads as "[]" and yields an empty list. The parameterized type tells Gson
        // to build each element as clazz rather than as a generic map.
        val json = sharedPref.getString(key, "[]")
        val type = TypeToken.getParameterized(List::class.java, clazz).type
        return try {
            Gson().fromJson(json, type)
        } catch (ex: Exception) {
            emptyList()
        }
    }

    fun getLong(key: String, defaultValue: Long) = sharedPref.getLong(key, defaultValue)

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // A missing key passes null JSON to Gson, which returns null for it.
        val json = sharedPref.getString(key, null)
        return try {
            Gson().fromJson(json, clazz)
        } catch (ex: Exception) {
            null
        }
    }

    fun getString(key: String, defaultValue: String?) = sharedPref.getString(key, defaultValue)

    fun saveBoolean(key: String, value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun saveInt(key: String, value: Int) {
        val editor = sharedPref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun <T> saveList(key: String, value: List<T>) {
        val editor = sharedPref.edit()
        editor.putString(key, AnyKt.toJSON(value))
        editor.apply()
    }

    fun saveLong(key: String, value: Long) {
        val editor = sharedPref.edit()
        editor.putLong(key, value)
        editor.apply()
    }

    fun saveObject(key: String, value: Any) {
        val editor = sharedPref.edit()
        editor.putString(key, AnyKt.toJSON(value))
        editor.apply()
    }

    fun saveString(key: String, value: String) {
        val editor = sharedPref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Takes a full Type, so generic targets such as a parameterized list can be read. Failures
     * return null, as in the Class overload.
     */
    fun <T> getObject(key: String, type: Type): T? {
        val json = sharedPref.getString(key, null)
        return try {
            Gson().fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

}
