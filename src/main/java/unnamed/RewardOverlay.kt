package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.jallenia.videoduoduo.ui.base.BaseActivity

/**
 * The tip laid over a playing reward ad; it takes no touches and removes itself after a while.
 */
object RewardOverlay {
    private const val SHOW_MS = 5000L

    fun create(activity: BaseActivity<*, *>): View = TextView(activity).apply {
        text = "看完视频即可领取奖励"
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        gravity = Gravity.CENTER
        setPadding(24, 24, 24, 24)
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        postDelayed({ (parent as? ViewGroup)?.removeView(this) }, SHOW_MS)
    }
}
