package com.jallenia.videoduoduo.ui.tab.wallet.ui

import com.jallenia.videoduoduo.event.LoginSuccessEvent
import org.greenrobot.eventbus.EventBus

internal object WechatLoginSuccessAction : () -> Unit {
    override fun invoke() {
        // Posts a LoginSuccessEvent with 0 to the default EventBus's subscribers.
        EventBus.getDefault().post(LoginSuccessEvent(0))
    }
}
