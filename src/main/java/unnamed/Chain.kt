package unnamed

import com.jallenia.videoduoduo.ui.base.BaseActivity

/**
 * Runs resolvers one after another: proceed gives the request to the next one, with the rest of
 * the chain to hand on to.
 */
class Chain(private val resolvers: List<Resolver>, private val index: Int = 0) {
    fun proceed(activity: BaseActivity<*, *>, request: Request) {
        if (index < resolvers.size) {
            resolvers[index].resolveRequest(activity, Chain(resolvers, index + 1), request)
        }
    }
}
