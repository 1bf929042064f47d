package unnamed

import com.jallenia.videoduoduo.config.AppConfig
import com.jallenia.videoduoduo.config.ProcessLifecycleObserver

/**
 * Hands the app's foreground and background changes to AppConfig.
 */
class ConfigListener(private val config: AppConfig) : ProcessLifecycleObserver.ForegroundListener {
    override fun onForeground() = config.onForeground()

    override fun onBackground() = config.onBackground()
}
