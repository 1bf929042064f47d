package com.bytedance.android.dy.saas.utuid

/**
 * The device's UtUid ids once loaded; secUid and secUt are uid and ut encrypted for the live app.
 */
interface IUtUidStore {
    val initialized: Boolean
    val salt: String
    val uid: String
    val ut: String
    val secUid: String
    val secUt: String
}
