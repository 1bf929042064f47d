/*
 * Groups app constants; WebUrls holds the privacy policy page address.
 */
package com.jallenia.videoduoduo.config

object Constants {
    object WebUrls {
        const val PRIVACY_POLICY_URL = "http://agreement.example/policy?appId=APP_ID"
    }
}
