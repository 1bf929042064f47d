/*
 * Token that getHostAccessToken returns and onAuthSuccess delivers; authScope may be null.
 */
package com.bytedance.awemeopen.awemesdk.ee.login

class AoAuthToken(val accessToken: String, val openId: String, val authScope: String?)
