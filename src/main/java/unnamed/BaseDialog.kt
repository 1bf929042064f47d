package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment that shows one layout and lets the subclass fill it in setViewData.
 */
abstract class BaseDialog : DialogFragment {
    constructor() : super()

    constructor(layoutId: Int) : super(layoutId)

    /** From show until dismiss. */
    val isShowing: Boolean
        get() = isAdded && !isRemoving

    abstract fun setViewData(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewData(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
