// Stand-in for the Douyin OpenSDK's web authorization page (com.bytedance.sdk.open), which no registry here serves:
// the user answers on it as in the Douyin app (see douyin/DouyinApp.kt), and it closes.
package com.bytedance.sdk.open.douyin.ui

import android.app.Activity
import android.os.Bundle
import douyin.DouyinApp

class DouYinWebAuthorizeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DouyinApp.answer(this, intent.extras ?: Bundle())
        finish()
    }
}
