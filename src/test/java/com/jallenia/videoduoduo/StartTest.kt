/*
 * Checks in a Robolectric run that the application object is App, and that SplashActivity, once
 * created, started and resumed by setup(), shows its progress bar and the splash tip text. The tip
 * is compared with the string resource instead of a literal, so the check follows whatever that
 * resource holds.
 */
package com.jallenia.videoduoduo

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsAndSplashShowsItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val progress = activity.findViewById<ProgressBar>(R.id.progress_bar)
        val tip = activity.findViewById<TextView>(R.id.tv_tip)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(activity.getString(R.string.splash_tip), tip.text.toString())
    }
}
