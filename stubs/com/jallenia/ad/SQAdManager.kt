// Stand-in for the ad SDK module com.jallenia.ad, which cannot be had here: the members the app calls.
package com.jallenia.ad

import android.content.Context

/** The ad SDK's switch: ads show once the SDK has been started with the app's ids. */
object SQAdManager {
    private var appId: String? = null
    private var oaid: String? = null

    fun init(context: Context, appId: String, placementId: String) {
        this.appId = appId
    }

    fun isShowAd(): Boolean = appId != null

    fun onOAIDReady(oaid: String) {
        this.oaid = oaid
    }
}
