package com.eltelin.wallpaper.wrapper

import com.eltelin.wallpaper.BuildConfig
import com.share.api.data.remote.tracker.Tracker

/**
 * The query parameters sent with every Blogger request, filled from this app's BuildConfig.
 */
object TrackerWrap {
    /**
     * A new map is built on each call from the application id, version name and version code.
     */
    fun default(): Map<String, String> =
        Tracker.INSTANCE.default_(BuildConfig.APPLICATION_ID, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
}
