package com.eltelin.wallpaper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import com.eltelin.wallpaper.screen.activity.splash.LogoActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer
import kotlin.system.exitProcess

/**
 * The start: runs the app in its host, Robolectric, against the stand-in server (stubs/server).
 * It launches the launcher (LogoActivity, or MainActivity with -Dstart=main), prints what each
 * screen it reaches shows, and follows the app's own way to the next screen: the splash, the
 * walkthrough's button on a fresh install, then home with the served images.
 * Not a test (surefire's patterns leave it out): `mvn -q test-compile exec:exec` runs main below.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StandInServer.start()
        try {
            // -Dstart=main skips the splash and the walkthrough.
            val launcher = if (System.getProperty("start") == "main") MainActivity::class.java else LogoActivity::class.java
            var screen = launch(Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), launcher))
            while (true) {
                // the walkthrough goes on through its button, as a person taps it
                val tapped = tap(screen.get(), "Getting Start")
                // Null after 20 s means the app started no further screen, which ends the walk.
                val next = awaitStarted(screen.get())
                if (next == null) {
                    // the Compose UI goes on inside its one activity
                    if (tapped) show(screen.get())
                    break
                }
                // The left screen is torn down before the next one launches.
                screen.pause().stop().destroy()
                screen = launch(next)
            }
        } finally {
            server.stop()
        }
    }

    private fun launch(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup drives create, start and resume before the screen is printed.
        return Robolectric.buildActivity(type, intent).setup().also { show(it.get()) }
    }

    /** Lets the main looper and the app's background work run for a while. */
    private fun settle(millis: Long = 3_000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun awaitStarted(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Each start is returned once, so a start is never followed twice.
            shadowOf(activity.application).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** The Compose nodes that [activity] shows, in its shown Compose views. */
    private fun composeNodes(activity: Activity): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        // Depth-first with parents before children. Unmerged nodes keep each child's text
        // separate.
        fun add(node: SemanticsNode) { nodes += node; node.children.forEach { add(it) } }
        views(activity).filterIsInstance<ViewRootForTest>().forEach { add(it.semanticsOwner.unmergedRootSemanticsNode) }
        return nodes
    }

    private fun views(activity: Activity): List<View> {
        val views = mutableListOf<View>()
        fun add(view: View) {
            // A hidden view's whole subtree is skipped, so nothing hidden is printed or tapped.
            if (!view.isShown) return
            views += view
            if (view is ViewGroup) (0 until view.childCount).forEach { add(view.getChildAt(it)) }
        }
        add(activity.window.decorView)
        return views
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text }

    /** Clicks the Compose control that holds [text], if the screen shows one. */
    private fun tap(activity: Activity, text: String): Boolean {
        val control = composeNodes(activity).firstOrNull { node ->
            node.config.contains(SemanticsActions.OnClick) && node.children.any { text in texts(it) }
        } ?: return false
        println("-> taps \"$text\"")
        // A null action does nothing, yet the call still reports a tap.
        control.config[SemanticsActions.OnClick].action?.invoke()
        return true
    }

    /** Prints what the screen shows: its text views, its grids' sizes, its Compose texts and descriptions. */
    private fun show(activity: Activity) {
        // Settles first so that loaded data shows up in the printout.
        settle()
        println("== ${activity.javaClass.simpleName}")
        val lines = views(activity).mapNotNull { view ->
            when {
                view is TextView && view.text.isNotBlank() -> view.text.toString()
                view is RecyclerView -> "[a grid of ${view.adapter?.itemCount ?: 0} images]"
                else -> null
            }
        } + composeNodes(activity).flatMap { node ->
            texts(node) + node.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }.orEmpty().filter { it.isNotBlank() }.map { "[$it]" }
        }
        // distinct drops repeated text and keeps the first order.
        lines.distinct().forEach { println("   $it") }
    }
}

fun main() {
    // JUnitCore runs start() under the Robolectric runner, which sets up the app.
    val result = JUnitCore().run(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    // Exits with 0 only when start() passed.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
