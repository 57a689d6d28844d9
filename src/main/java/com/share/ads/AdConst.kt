package com.share.ads

/**
 * Values the app hands to the ads code at start: the debug flag, the version code it was compiled
 * with and the build version the remote config names. Plain vars, so Java sets them through INSTANCE.
 */
object AdConst {
    /**
     * This is read when ImageStaggered first creates its interstitial unit, so it must be set
     * before the grid first composes.
     */
    var IS_DEBUG = false
    /**
     * Stays 0 until the app assigns it.
     */
    var APP_VERSION_COMPILE = 0
    var APP_VERSION_REMOTE = 0
}
