package com.share.ads

import android.content.Context
import com.google.gson.Gson
import com.share.data.AdsData

/**
 * Reads back what AdInjector stores: the ads config and the show counters kept per key.
 */
object AdUtils {
    /** Debug builds try AdMob first when set. */
    const val FORCE_ADS = false

    /**
     * AdInjector writes under these same names. Renaming one side leaves the other reading an
     * empty file.
     */
    internal const val PREF_CONFIG = "com.share.ads.config"
    internal const val PREF_SCREEN_INTERVAL = "com.share.ads.screen.interval"
    internal const val KEY_CONFIG = "ads.config"

    /** Throws when no config has been injected yet. */
    fun getConfig(context: Context): AdsData =
        getConfigNullable(context) ?: throw IllegalStateException("No ads config: AdInjector.injectConfig has not run")

    /**
     * Returns null when nothing has been injected, so callers can run before the config arrives.
     */
    fun getConfigNullable(context: Context): AdsData? {
        val json = context.getSharedPreferences(PREF_CONFIG, Context.MODE_PRIVATE).getString(KEY_CONFIG, null)
        return json?.let { Gson().fromJson(it, AdsData::class.java) }
    }

    /**
     * A key never saved counts as 0, which is also what resetScreenInterval leaves every key at.
     */
    fun getScreenInterval(context: Context, key: String): Int =
        context.getSharedPreferences(PREF_SCREEN_INTERVAL, Context.MODE_PRIVATE).getInt(key, 0)

    fun saveScreenInterval(context: Context, key: String, value: Int) {
        context.getSharedPreferences(PREF_SCREEN_INTERVAL, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
    }
}

/** Whether the config turns ads on. */
fun AdsData.AdsConfigData.isEnabled(): Boolean = enabledAd
