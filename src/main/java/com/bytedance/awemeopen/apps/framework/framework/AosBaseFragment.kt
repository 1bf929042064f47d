package com.bytedance.awemeopen.apps.framework.framework

import androidx.fragment.app.Fragment

/** The SDK's fragments: each may take the back press before its activity does. */
open class AosBaseFragment : Fragment() {
    open fun onBackPressed(): Boolean = false
}
