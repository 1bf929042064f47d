/*
 * Asks ConnectivityManager for its deprecated active network info, hence the suppressed warning;
 * when there is no active network, the device counts as offline.
 */
package com.bytedance.awemeopen.infra.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    /** Whether the device has a connected network. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}
