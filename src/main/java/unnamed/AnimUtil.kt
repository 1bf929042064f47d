/*
 * Keeps at most one rotation animator per view. Starting a shake first stops the old one, and
 * stopping resets the rotation to zero.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import java.util.WeakHashMap

/**
 * A shake: a rotation between two angles that repeats until stopped.
 */
object AnimUtil {
    /**
     * Weak keys let a view that nothing else holds drop out of the map without a stop call.
     */
    private val running = WeakHashMap<View, ObjectAnimator>()

    fun startShakeAnim(view: View, from: Float, to: Float) {
        stopAnim(view)
        // For example, from -10 and to 10 give 0, -10, 10, -10, 10, 0 over 1000 ms, and the 1000
        // ms delay applies only before the first run.
        running[view] = ObjectAnimator.ofFloat(view, "rotation", 0f, from, to, from, to, 0f).apply {
            duration = 1000
            startDelay = 1000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    fun stopAnim(view: View) {
        running.remove(view)?.cancel()
        view.rotation = 0f
    }

    /** Stops every shake. */
    fun clearAll() {
        // The keys are copied first because stopAnim removes entries, and removing them from the
        // live key set during iteration would throw ConcurrentModificationException.
        running.keys.toList().forEach { stopAnim(it) }
    }
}
