package com.share.api.data.remote.response

import com.share.data.AdsData
import com.share.data.WelcomeData
import ua.b_2

/**
 * Wire model of the remote config: "core" and "ads" have fixed shapes, while "data" is left to the
 * type parameter TR and is only bound to a concrete class in toConfig.
 */
data class ConfigResponse<TR>(
    @b_2("core")
    val core: ConfigCore,

    @b_2("ads")
    val ads: ConfigAds,

    @b_2("data")
    val data: TR
) {

    data class ConfigCore(
        @b_2("build_version")
        val buildVersion: Int,

        @b_2("name_version")
        val nameVersion: String,

        @b_2("force_update")
        val forceUpdate: Boolean,

        @b_2("store_id")
        val storeId: String,

        @b_2("privacy_and_policy")
        val privacyAndPolicy: String,

        @b_2("disclaimer")
        val disclaimer: String,

        @b_2("intro")
        val intro: ArrayList<Intro> = arrayListOf()
    ) {

        data class Intro(
            @b_2("title")
            val title: String,

            @b_2("message")
            val message: String,

            @b_2("image")
            val image: String
        )

        fun toCoreData() = com.share.data.ConfigData.CoreData(
            buildVersion = this.buildVersion,
            nameVersion = this.nameVersion,
            forceUpdate = this.forceUpdate,
            storeId = this.storeId,
            disclaimer = this.disclaimer,
            privacyAndPolicy = this.privacyAndPolicy,
            intros = this.intro.map {
                WelcomeData(
                    title = it.title,
                    message = it.message,
                    image = it.image
                )
            }
        )

    }

    data class ConfigAds(
        @b_2("admob")
        val admob: Admob,

        @b_2("applovin")
        val applovin: Applovin,

        @b_2("startapp")
        val startapp: Startapp,

        @b_2("unity")
        val unity: Unity,

        @b_2("config")
        val config: Config
    ) {
        data class Admob(
            @b_2("app_id")
            val appId: String,

            @b_2("banner_id")
            val bannerId: String,

            @b_2("interstitial_id")
            val interstitialId: String,

            @b_2("native_id")
            val nativeId: String,

            @b_2("reward_id")
            val rewardId: String,

            @b_2("open_app_id")
            val openAppId: String
        ) {
            /**
             * Argument order differs from the declared fields (rewardId before nativeId), but
             * every argument is named, so reordering either side keeps the mapping intact.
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

        data class Applovin(
            @b_2("key")
            val key: String,

            @b_2("mediation_provider")
            val mediationProvider: String,

            @b_2("banner_id")
            val bannerId: String,


            @b_2("interstitial_id")
            val interstitialId: String,

            @b_2("reward_id")
            val rewardId: String,

            @b_2("native_id")
            val nativeId: String,

            @b_2("open_app_id")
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

        data class Unity(
            @b_2("app_id")
            val appId: String
        ) {
            fun toUnityData() = AdsData.UnityData(appId = appId)
        }

        data class Startapp(
            @b_2("app_id")
            val appId: String
        ) {
            fun toStartappData() = AdsData.StartAppData(appId = appId)
        }

        data class Config(
            @b_2("enabled_ad")
            val enabledAd: Boolean,

            @b_2("main_channel")
            val mainChannel: String,

            @b_2("channels")
            val channels: ArrayList<String> = arrayListOf(),

            @b_2("keywords")
            val keywords: ArrayList<String> = arrayListOf(),

            @b_2("interstitial_interval")
            val interstitialInterval: Int,

            @b_2("is_global")
            val isGlobal: Boolean
        ) {
            /**
             * Renames on the way out: enabledAd becomes enableAd and mainChannel becomes mainAd,
             * so searches across both models need both names.
             */
            fun toConfigData() = AdsData.AdsConfigData(
                enableAd = this.enabledAd,
                mainAd = this.mainChannel,
                channels = this.channels,
                keywords = this.keywords,
                interstitialInterval = this.interstitialInterval,
                isGlobal = this.isGlobal
            )
        }
        /**
         * Converts every network section eagerly, so each of admob, applovin, unity, startapp and
         * config must be present for the ads data to be built.
         */
        fun toAdsData() = AdsData(
            admobData = this.admob.toAdmobData(),
            applovinData = this.applovin.toApplovinData(),
            unityData = this.unity.toUnityData(),
            startAppData = this.startapp.toStartappData(),
            adsConfigData = this.config.toConfigData()
        )
    }

    /**
     * Describes one possible shape of the "data" payload, usable as the class passed to toConfig.
     */
    data class ConfigData(
        @b_2("is_multiple")
        val isMultiple: Boolean,

        @b_2("category_type")
        val categoryType: Int,

        @b_2("image_url")
        val imageUrl: String,

        @b_2("category_url")
        val categoryUrl: String,

        @b_2("tags")
        val tags: ArrayList<String> = arrayListOf()
    )

    /**
     * Re-serialises the generic payload to JSON and parses it again as clazz, so the caller picks
     * the concrete type of the "data" section at conversion time rather than at parse time. The
     * payload must round-trip through JSON into clazz; a shape mismatch surfaces here, not when
     * the response is first read.
     */
    fun <T> toConfig(clazz: Class<T>) = com.share.data.ConfigData(
        core = this.core.toCoreData(),
        ads = this.ads.toAdsData(),
        data = toObject(toJSON(this.data), clazz)
    )
}
