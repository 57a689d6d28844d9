/*
 * Runs FavoriteDaoImpl over an in-memory Room database built with each test instance, so no
 * favourites carry over between tests, and the database is closed after each one. setFavorite acts
 * as a toggle, and isFavorite and getFavorites read back the stored state.
 */
package com.eltelin.wallpaper

import android.app.Application
import androidx.room.Room
import com.eltelin.feature.wallpaper.Image
import com.eltelin.wallpaper.data.local.AppDatabases
import com.eltelin.wallpaper.data.local.dao.FavoriteDaoImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Favourites kept in Room (AppDatabases_Impl, FavoriteRoomDao_Impl) through FavoriteDaoImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoriteDaoImplTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabases::class.java).build()
    private val dao = FavoriteDaoImpl(db.favoriteDao())

    /**
     * image("1") and image("2") differ only in the id and in the string that id ends, "ab cd1.jpg"
     * against "ab cd2.jpg".
     */
    private fun image(id: String) = Image(id, "ab cd$id.jpg", true, 1200, 800, true, true, true, false, false)

    @After
    fun close() = db.close()

    @Test
    fun setFavoriteTogglesTheImage() = runBlocking {
        val img = image("1")
        dao.setFavorite(img)
        assertTrue(dao.isFavorite(img.img))
        dao.setFavorite(img)
        assertFalse(dao.isFavorite(img.img))
        // Toggled off, the image leaves the list entirely rather than staying with a cleared flag.
        assertTrue(dao.getFavorites().isEmpty())
    }

    @Test
    fun favoritesListHoldsWhatWasAdded() = runBlocking {
        val added = listOf(image("1"), image("2"))
        added.forEach { dao.setFavorite(it) }
        // List equality also checks order, so getFavorites must return the two images in the order
        // they were added.
        assertEquals(added, dao.getFavorites())
    }
}
