/*
 * Runs the app's real start-up path under Robolectric and checks which screen each step starts.
 * Each activity is built and driven through setup directly. next then runs the main looper until
 * the application records a started activity and returns that activity's class name. The first
 * test keeps StandInServer up and walks LogoActivity, WelcomeActivity and HomeActivity. It then
 * relaunches LogoActivity to check that a later launch goes straight home. The second test starts
 * and at once stops a server, so nothing answers, and the welcome pages must still show their
 * text.
 */
package com.eltelin.wallpaper.screen.activity.splash

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.eltelin.wallpaper.awaitOnMainLooper
import com.eltelin.wallpaper.screen.activity.home.HomeActivity
import com.eltelin.wallpaper.screen.activity.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Launching the app: the real Application and the launcher activity, against the local stand-in
 * of the blog server (stubs/server).
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Nullable because the second test stops its server at once; tearDown stops only one that was
     * kept.
     */
    private var server: StandInServer? = null

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * setup drives the activity through create, start and resume; intent may be null.
     */
    private fun launch(type: Class<out Activity>, intent: Intent? = null): Activity =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Lets the main looper and the app's background work run until [activity] starts the next screen. */
    private fun next(activity: Activity): String? =
        awaitOnMainLooper("screen started by ${activity.javaClass.simpleName}") {
            shadowOf(activity.application).nextStartedActivity
        }.component?.className


    /**
     * Waits up to 10 seconds for any node with exactly this text; the unmerged tree also finds
     * text inside merged nodes such as buttons.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aFreshInstallWalksThroughTheServedIntroToHomeAndALaterLaunchGoesHome() {
        server = StandInServer.start()
        assertEquals(WelcomeActivity::class.java.name, next(launch(LogoActivity::class.java)))

        val welcome = launch(WelcomeActivity::class.java)
        waitForText("Stand-in welcome")
        compose.onNodeWithText("Served by the local stand-in.").assertExists()
        // Runs the node's click action directly, with no touch input or hit test.
        compose.onNodeWithText("Getting Start").performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(HomeActivity::class.java.name, next(welcome))

        // A second LogoActivity launch in the same app state goes home, because the intro was
        // finished above.
        assertEquals(HomeActivity::class.java.name, next(launch(LogoActivity::class.java)))
    }

    @Test
    fun withTheServerDownTheBundledConfigLeadsOn() {
        // A server started and stopped at once leaves its address refusing connections.
        StandInServer.start().stop()
        assertEquals(WelcomeActivity::class.java.name, next(launch(LogoActivity::class.java)))
        launch(WelcomeActivity::class.java)
        waitForText("Browse the wallpapers by category and pick the one you like.")
        compose.onNodeWithText("Next").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Set it your way")
    }
}
