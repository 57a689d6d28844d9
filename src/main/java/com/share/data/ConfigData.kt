/*
 * Wraps core app metadata and ad settings with a generic payload T, so each app supplies its own
 * data type.
 */
package com.share.data

data class ConfigData<T>(
    val core: CoreData,
    val ads: AdsData,
    val data: T
) {
    data class CoreData(
        val buildVersion: Int,
        val nameVersion: String,
        val forceUpdate: Boolean,
        val storeId: String,
        val privacyAndPolicy: String,
        val disclaimer: String,
        val intro: List<WelcomeData>
    )
}
