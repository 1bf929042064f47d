package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.greenrobot.eventbus.EventBus

/**
 * A tab page: binds its layout, makes the ViewModel its first type argument names, and loads its
 * data the first time it is shown. With regEvent it is on the EventBus while it lives; its
 * coroutines run on the main thread until it is destroyed.
 */
abstract class BaseFragment<VM : BaseViewModel<*>, DB : ViewDataBinding> : Fragment(), CoroutineScope {
    lateinit var mViewModel: VM
    lateinit var mDataBinding: DB
    private var loaded = false
    private val mainScope = MainScope()

    final override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    abstract fun getLayoutId(): Int

    /** Runs before initView. */
    open fun initVar() {
    }

    abstract fun initView()

    abstract fun initDataObserver()

    /** Runs once, when the page is first resumed and not hidden. */
    abstract fun lazyLoadData()

    open fun regEvent(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDataBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(CommonUtils.getClazz(this) as Class<VM>)
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVar()
        initView()
        initDataObserver()
        if (regEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        loadOnFirstShow()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        loadOnFirstShow()
    }

    private fun loadOnFirstShow() {
        if (!loaded && isResumed && !isHidden) {
            loaded = true
            lazyLoadData()
        }
    }

    override fun onDestroy() {
        cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
