/*
 * Shows the sign-in from MainActivity and continues the chain only when its callback runs.
 */
package com.jallenia.videoduoduo.ui.workflow

import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.main.MainActivity
import unnamed.Chain
import unnamed.Request
import unnamed.Resolver

class SignResolve : Resolver {
    override fun resolveRequest(
        activity: BaseActivity<*, *>,
        chain: Chain?,
        request: Request,
    ) {
        // The cast throws unless this resolver runs inside MainActivity.
        val mainActivity = activity as MainActivity
        mainActivity.showSignIn {
            chain?.proceed(activity, request)
        }
    }
}
