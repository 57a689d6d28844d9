package com.share.ads

import android.content.Context
import com.google.gson.Gson
import com.share.data.AdsData

/**
 * Hands the ads config to the ads code and resets its show counters.
 */
object AdInjector {
    /** Stores the config that AdUtils.getConfig reads back; a later call replaces it. */
    fun injectConfig(context: Context, config: AdsData) {
        // apply writes to disk in the background, but a getConfig call made right after already
        // sees the new value.
        context.getSharedPreferences(AdUtils.PREF_CONFIG, Context.MODE_PRIVATE).edit()
            .putString(AdUtils.KEY_CONFIG, Gson().toJson(config)).apply()
    }

    /** Drops every screen's count, so each starts again from 0 (and the next show is tried). */
    fun resetScreenInterval(context: Context) {
        // clear removes every key in this preferences file, so anything else stored there is reset
        // as well.
        context.getSharedPreferences(AdUtils.PREF_SCREEN_INTERVAL, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
