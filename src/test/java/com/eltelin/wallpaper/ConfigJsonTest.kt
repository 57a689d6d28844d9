/*
 * Checks that ConfigJson turns the bundled configuration resource into the config object field by
 * field. The test reads the same raw resource itself with org.json to get the expected values. It
 * then compares the data block, each intro page in order, and the ads block against what getConfig
 * returns. Because both sides read one resource, the test holds whatever that file contains,
 * except for the category type, which is fixed at 1.
 */
package com.eltelin.wallpaper

import android.app.Application
import com.eltelin.wallpaper.data.raw.ConfigJson
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The bundled res/raw/configuration read by ConfigJson and mapped by ConfigResponse.toConfig. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigJsonTest {
    @Test
    fun bundledConfigBecomesConfigData() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The expected side is parsed independently of ConfigJson, so a mapping mistake in
        // ConfigJson cannot also make the expected values wrong.
        val file = JSONObject(app.resources.openRawResource(R.raw.configuration).bufferedReader().readText())
        val config = ConfigJson(app).getConfig()

        val data = file.getJSONObject("data")
        assertEquals(data.getString("image_url"), config.data.imageUrl)
        assertEquals(data.getString("category_url"), config.data.categoryUrl)
        // Fixed rather than read from the file, so the bundled file must keep a category type of 1
        // for this to pass.
        assertEquals(1, config.data.categoryType)

        val intro = file.getJSONObject("core").getJSONArray("intro")
        assertEquals(intro.length(), config.core.intro.size)
        config.core.intro.forEachIndexed { i, page ->
            val json = intro.getJSONObject(i)
            // The JSON "title" key is expected in the page's text property, so a page has no
            // property carrying that key's name.
            assertEquals(json.getString("title"), page.text)
            assertEquals(json.getString("message"), page.message)
            assertEquals(json.getString("image"), page.image)
        }

        val ads = file.getJSONObject("ads")
        val adsConfig = ads.getJSONObject("config")
        assertEquals(adsConfig.getBoolean("enabled_ad"), config.ads.config.enabledAd)
        assertEquals(adsConfig.getString("main_channel"), config.ads.config.mainChannel)
        assertEquals(adsConfig.getInt("interstitial_interval"), config.ads.config.interstitialInterval)
        assertEquals(ads.getJSONObject("admob").getString("banner_id"), config.ads.admob.bannerId)
        assertEquals(ads.getJSONObject("admob").getString("native_id"), config.ads.admob.nativeId)
        assertEquals(ads.getJSONObject("applovin").getString("key"), config.ads.applovin.key)
        assertEquals(ads.getJSONObject("unity").getString("app_id"), config.ads.unity.appId)
        assertEquals(ads.getJSONObject("startapp").getString("app_id"), config.ads.startapp.appId)
    }
}
