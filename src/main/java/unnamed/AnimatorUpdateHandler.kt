package unnamed

import android.animation.ValueAnimator
import com.jallenia.videoduoduo.ui.splash.SplashActivity

/**
 * Moves the splash on to the main screen once its progress sweep reaches 100, once.
 */
class AnimatorUpdateHandler(private val activity: SplashActivity) : ValueAnimator.AnimatorUpdateListener {
    private var done = false

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!done && animation.animatedValue as Int >= 100) {
            done = true
            activity.goToMainActivity()
        }
    }
}
