/*
 * Each function first starts a market: URI for the store app and, only if that throws
 * ActivityNotFoundException, starts the https page instead; openApp targets one app's details page
 * and openStore a developer page.
 */
package com.eltelin.feature.playstore

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens Play Store pages: the store app when it is installed, else the same page in a browser.
 */
object Playstore {

    fun openApp(context: Context, packageName: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // Runs only when no activity handles the market: URI; if nothing handles the https
            // page either, that exception reaches the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    /**
     * storeId is written into the dev?id= query as is, on both paths.
     */
    fun openStore(context: Context, storeId: String?) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=$storeId")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=$storeId")))
        }
    }
}
