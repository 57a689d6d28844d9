/*
 * Robolectric tests of CacheImpl over the test application's SharedPreferences. A data class with
 * a list field is saved and read back equal. remember and rememberAsync are each called twice with
 * a counting computation, then once more after their stored expiry has been moved into the past.
 */
package com.eltelin.wallpaper

import android.app.Application
import com.share.cache.CacheImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** CacheImpl over SharedPreferences: objects round trip, remember/rememberAsync expire after their minutes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheImplTest {
    /**
     * JUnit builds the class once per test method, so each test gets its own CacheImpl instance,
     * though all of them share the application's preferences.
     */
    private val cache = CacheImpl(RuntimeEnvironment.getApplication())

    /**
     * A data class, so assertEquals compares field by field, and the list field checks that nested
     * values survive serialisation.
     */
    data class Sample(val name: String, val count: Int, val tags: List<String>)

    // remember stores its expiry (epoch ms, from Date().time) under "time-<key>": move it into the past
    private fun expire(key: String) = cache.saveLong("time-$key", System.currentTimeMillis() - 1)

    @Test
    fun saveObjectThenGetObject() {
        val sample = Sample("a", 3, listOf("x", "y"))
        cache.saveObject("sample", sample)
        assertEquals(sample, cache.getObject("sample", Sample::class.java))
    }

    @Test
    fun rememberKeepsValueUntilItsMinutesPass() {
        var runs = 0
        val compute = { runs++; "value-$runs" }
        // The first call runs compute (runs becomes 1) and stores "value-1"; the second call,
        // within 5 minutes, returns the stored value without running compute.
        assertEquals("value-1", cache.remember("k", 5, String::class.java, compute))
        assertEquals("value-1", cache.remember("k", 5, String::class.java, compute))
        expire("k")
        // After expire the stored time has passed, so compute runs again and "value-2" replaces
        // the old value, which leaves runs at 2.
        assertEquals("value-2", cache.remember("k", 5, String::class.java, compute))
        assertEquals(2, runs)
    }

    @Test
    fun rememberAsyncKeepsValueUntilItsMinutesPass() = runBlocking {
        var runs = 0
        // Typed as a suspend lambda so that it matches the body parameter of rememberAsync.
        val compute: suspend () -> String = { runs++; "value-$runs" }
        assertEquals("value-1", cache.rememberAsync("a", 5, String::class.java, compute))
        assertEquals("value-1", cache.rememberAsync("a", 5, String::class.java, compute))
        expire("a")
        assertEquals("value-2", cache.rememberAsync("a", 5, String::class.java, compute))
        assertEquals(2, runs)
    }
}
