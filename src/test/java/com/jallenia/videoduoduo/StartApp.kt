/*
 * Runs the app under Robolectric on a 360 by 640 dp xhdpi screen, stepping the main looper 100 ms
 * at a time. Whenever the current activity starts another, that one is built and becomes current,
 * so only the last screen reached is inspected. The run length comes from the start.seconds system
 * property, 12 by default. Visible views and still-showing dialogs are then printed as an indented
 * text tree.
 */
package com.jallenia.videoduoduo

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import com.jallenia.videoduoduo.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command (see README): starts the backend stand-in and the app at its launcher screen, lets the main looper run,
 * follows the screens it opens, then prints what the screen shows and, with native graphics,
 * writes PNG screenshots under target/screenshots. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = startBackend()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val seconds = System.getProperty("start.seconds", "12").toLong()
        // The default 12 seconds gives 120 steps of 100 ms.
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Reading the next started intent takes it off the queue, so each one is built only
            // once.
            val next = shadowOf(activity).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                // Built with the intent so its extras reach the new activity; the previous
                // activity is left as it is.
                activity = Robolectric.buildActivity(cls, next).setup().get()
            }
        }
        println("== Screen: ${activity.javaClass.name}")
        printViews(activity.window.decorView, "  ")
        // The shown-dialog list keeps dismissed dialogs too, hence the filter.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        dialogs.forEach {
            println("== Dialog")
            printViews(it.window!!.decorView, "  ")
        }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            screenshot(activity.window.decorView, "screen")
            dialogs.forEachIndexed { i: Int, dialog: Dialog -> screenshot(dialog.window!!.decorView, "dialog$i") }
        }
        server.stop()
    }

    private fun printViews(view: View, indent: String) {
        // A hidden or gone view skips its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // CompoundButton extends Button and Button extends TextView, so this order picks the most
        // specific case.
        when (view) {
            is CompoundButton -> println("$indent[${if (view.isChecked) "x" else " "}] ${view.text}")
            is Button -> println("$indent[button] ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println("$indent${if (view.isClickable) "[button] " else ""}${view.text}")
        }
        // Children keep the same indent, so nesting shows only through order.
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), indent)
    }

    private fun screenshot(view: View, name: String) {
        // createBitmap rejects a zero width or height, which an unmeasured view can have.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
