package com.jallenia.videoduoduo.ui.tab.wallet.ui

import com.jallenia.videoduoduo.event.LoginSuccessEvent
import unnamed.EventDispatcher

internal object WechatLoginSuccessAction : () -> Unit {
    override fun invoke() {
        // Posts a LoginSuccessEvent with 0 to the default dispatcher's subscribers.
        EventDispatcher.getDefault().post(LoginSuccessEvent(0))
    }
}
