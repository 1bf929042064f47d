package unnamed

import com.jallenia.videoduoduo.ui.base.BaseActivity

/**
 * One step of a start-up chain; it hands on with chain.proceed when it is done.
 */
interface Resolver {
    fun resolveRequest(activity: BaseActivity<*, *>, chain: Chain?, request: Request)
}
