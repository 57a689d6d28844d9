/*
 * Holds the parsed remote configuration payload, split into core app details, ad network settings
 * and a generic data section, and converts it into the app's domain ConfigData. Each nested
 * response class has a converter that copies its fields into the matching domain type. toConfig
 * calls toCoreData and toAdsData, and toAdsData calls each provider's converter, so one toConfig
 * call converts the whole tree at once. The generic data section is handed to ConfigKt helpers
 * together with a caller-chosen class.
 */
package com.share.api.data.remote.response

import com.share.data.AdsData
import com.share.data.WelcomeData
import com.google.gson.annotations.SerializedName

/**
 * TR is whatever type the data field was filled with when this response was built; toConfig does
 * not rely on it and takes its own target class instead.
 */
data class ConfigResponse<TR>(
    @SerializedName("core")
    val core: ConfigCore,

    @SerializedName("ads")
    val ads: ConfigAds,

    @SerializedName("data")
    val data: TR
) {

    /**
     * Each property's JSON key is set by its SerializedName annotation, so renaming a Kotlin
     * property does not change the key read from the payload.
     */
    data class ConfigCore(
        @SerializedName("build_version")
        val buildVersion: Int,

        @SerializedName("name_version")
        val nameVersion: String,

        @SerializedName("force_update")
        val forceUpdate: Boolean,

        @SerializedName("store_id")
        val storeId: String,

        @SerializedName("privacy_and_policy")
        val privacyAndPolicy: String,

        @SerializedName("disclaimer")
        val disclaimer: String,

        @SerializedName("intro")
        val intro: ArrayList<Intro> = arrayListOf()
    ) {

        data class Intro(
            @SerializedName("title")
            val title: String,

            @SerializedName("message")
            val message: String,

            @SerializedName("image")
            val image: String
        )

        /**
         * Fields are passed by name, so argument order does not matter. The intro list is mapped
         * element by element, keeping its order: a payload with two intro entries yields two
         * WelcomeData items in the same sequence.
         */
        fun toCoreData() = com.share.data.ConfigData.CoreData(
            buildVersion = this.buildVersion,
            nameVersion = this.nameVersion,
            forceUpdate = this.forceUpdate,
            storeId = this.storeId,
            disclaimer = this.disclaimer,
            privacyAndPolicy = this.privacyAndPolicy,
            intro = this.intro.map {
                /**
                 * The intro title goes into WelcomeData's text parameter; message and image keep
                 * their names.
                 */
                WelcomeData(
                    text = it.title,
                    message = it.message,
                    image = it.image
                )
            }
        )

    }

    /**
     * toAdsData reads every one of these five properties, so each one must be present for
     * conversion to succeed.
     */
    data class ConfigAds(
        @SerializedName("admob")
        val admob: Admob,

        @SerializedName("applovin")
        val applovin: Applovin,

        @SerializedName("startapp")
        val startapp: Startapp,

        @SerializedName("unity")
        val unity: Unity,

        @SerializedName("config")
        val config: Config
    ) {
        data class Admob(
            @SerializedName("app_id")
            val appId: String,

            @SerializedName("banner_id")
            val bannerId: String,

            @SerializedName("interstitial_id")
            val interstitialId: String,

            @SerializedName("native_id")
            val nativeId: String,

            @SerializedName("reward_id")
            val rewardId: String,

            @SerializedName("open_app_id")
            val openAppId: String
        ) {
            /**
             * rewardId is passed before nativeId here, but named arguments bind by name, so the
             * mapping still matches the declared fields.
             */
            fun toAdmobData() = AdsData.AdmobData(
                appId = this.appId,
                bannerId = this.bannerId,
                interstitialId = this.interstitialId,
                rewardId = this.rewardId,
                nativeId = this.nativeId,
                openAppId = this.openAppId
            )
        }

        /**
         * Besides the placement ids it shares with Admob, this section carries key and
         * mediationProvider, and toApplovinData forwards both.
         */
        data class Applovin(
            @SerializedName("key")
            val key: String,

            @SerializedName("mediation_provider")
            val mediationProvider: String,

            @SerializedName("banner_id")
            val bannerId: String,


            @SerializedName("interstitial_id")
            val interstitialId: String,

            @SerializedName("reward_id")
            val rewardId: String,

            @SerializedName("native_id")
            val nativeId: String,

            @SerializedName("open_app_id")
            val openAppId: String
        ) {
            fun toApplovinData() = AdsData.ApplovinData(
                key = this.key,
                mediationProvider = this.mediationProvider,
                bannerId = this.bannerId,
                interstitialId = this.interstitialId,
                rewardId = this.rewardId,
                nativeId = this.nativeId,
                openAppId = this.openAppId
            )
        }

        /**
         * Only an app id is read for this network; its converter wraps that single value.
         */
        data class Unity(
            @SerializedName("app_id")
            val appId: String
        ) {
            fun toUnityData() = AdsData.UnityData(appId = appId)
        }

        /**
         * Like Unity, only the app id is carried over into the domain type.
         */
        data class Startapp(
            @SerializedName("app_id")
            val appId: String
        ) {
            fun toStartappData() = AdsData.StartAppData(appId = appId)
        }

        /**
         * enabledAd, mainChannel, interstitialInterval and isGlobal are copied unchanged, and
         * channels and keywords are forwarded as the same list properties.
         */
        data class Config(
            @SerializedName("enabled_ad")
            val enabledAd: Boolean,

            @SerializedName("main_channel")
            val mainChannel: String,

            @SerializedName("channels")
            val channels: ArrayList<String> = arrayListOf(),

            @SerializedName("keywords")
            val keywords: ArrayList<String> = arrayListOf(),

            @SerializedName("interstitial_interval")
            val interstitialInterval: Int,

            @SerializedName("is_global")
            val isGlobal: Boolean
        ) {
            fun toConfigData() = AdsData.AdsConfigData(
                enabledAd = this.enabledAd,
                mainChannel = this.mainChannel,
                channels = this.channels,
                keywords = this.keywords,
                interstitialInterval = this.interstitialInterval,
                isGlobal = this.isGlobal
            )
        }
        /**
         * Calls the five converters in a fixed order: admob, applovin, unity, startapp, then
         * config.
         */
        fun toAdsData() = AdsData(
            admob = this.admob.toAdmobData(),
            applovin = this.applovin.toApplovinData(),
            unity = this.unity.toUnityData(),
            startapp = this.startapp.toStartappData(),
            config = this.config.toConfigData()
        )
    }

    /**
     * No converter is declared for this class, and toConfig does not reference it.
     */
    data class ConfigData(
        @SerializedName("is_multiple")
        val isMultiple: Boolean,

        @SerializedName("category_type")
        val categoryType: Int,

        @SerializedName("image_url")
        val imageUrl: String,

        @SerializedName("category_url")
        val categoryUrl: String,

        @SerializedName("tags")
        val tags: ArrayList<String> = arrayListOf()
    )

    /**
     * core and ads go through their own converters. data is passed to ConfigKt.toJSON, and that
     * result is passed with clazz to ConfigKt.toObject, so the type of the returned data follows
     * the clazz argument, not TR.
     */
    fun <T> toConfig(clazz: Class<T>) = com.share.data.ConfigData(
        core = this.core.toCoreData(),
        ads = this.ads.toAdsData(),
        data = ConfigKt.toObject(ConfigKt.toJSON(this.data), clazz)
    )
}
