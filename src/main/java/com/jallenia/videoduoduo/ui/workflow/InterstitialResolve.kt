/*
 * Shows an interstitial through BaseActivity and hands the request to the next chain step only
 * from onClose, so nothing proceeds while it is open.
 */
package com.jallenia.videoduoduo.ui.workflow

import com.jallenia.videoduoduo.ui.base.BaseActivity
import unnamed.Chain
import unnamed.Request
import unnamed.Resolver

class InterstitialResolve : Resolver {
    override fun resolveRequest(
        activity: BaseActivity<*, *>,
        chain: Chain?,
        request: Request,
    ) {
        BaseActivity.startInterstitial(
            activity,
            onShow = {

            },
            onClose = {
                chain?.proceed(activity, request)
            }
        ) 
    }
}
