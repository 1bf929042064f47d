/*
 * Makes a view pulse forever between normal size and 10% larger in both directions.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * A button that keeps pulsing, to draw the eye.
 */
object ButtonAnimator {
    fun start(view: View) {
        // The animator is not kept, so this object cannot cancel it later.
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f)
        ).apply {
            duration = 600
            repeatCount = ValueAnimator.INFINITE
            // Reverse mode makes each repeat run from 1.1 back to 1, so one full pulse takes 1200
            // ms.
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }
}
