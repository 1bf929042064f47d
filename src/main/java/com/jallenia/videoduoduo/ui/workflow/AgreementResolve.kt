/*
 * Gates a request chain on the privacy agreement: if the stored isAgreePolicy flag is already
 * true, the chain continues at once. Otherwise an agreement dialog is shown, and the chain
 * continues only from its agree callback.
 */
package com.jallenia.videoduoduo.ui.workflow

import androidx.lifecycle.lifecycleScope
import com.jallenia.videoduoduo.config.AppConfig
import com.jallenia.videoduoduo.dialog.AgreementDialog
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.util.MMKVUtil
import kotlinx.coroutines.launch
import unnamed.Chain
import unnamed.Request
import unnamed.Resolver

class AgreementResolve : Resolver {
    override fun resolveRequest(
        activity: BaseActivity<*, *>,
        chain: Chain?,
        request: Request,
    ) {
        // The default of false means a missing flag counts as not agreed.
        if(MMKVUtil.get("isAgreePolicy",false) as Boolean){
            chain!!.proceed(activity, request)
            return
        }

        activity.lifecycleScope.launch {
            val agreementDialog = AgreementDialog(activity)
            agreementDialog.agreeCallback = {
                AppConfig.instance.initSdks(activity.application)
                chain?.proceed(activity, request)
            }
            agreementDialog.show(activity.supportFragmentManager, "agreement")
        }

    }
}
