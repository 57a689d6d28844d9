package com.share.ads

import android.content.pm.PackageManager
import com.share.data.AdsData

/**
 * Puts the networks' app ids from the config into the meta-data the SDKs read from the manifest of
 * the given package. A package that is not installed is left alone.
 */
object AdManifests {
    fun init(adList: AdsData, packageManager: PackageManager, packageName: String) {
        // A package with no meta-data in its manifest gives a null bundle; that and a missing
        // package both end the call here.
        val metaData = try {
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            null
        } ?: return
        metaData.putString("com.google.android.gms.ads.APPLICATION_ID", adList.admob.appId)
        metaData.putString("applovin.sdk.key", adList.applovin.key)
    }
}
