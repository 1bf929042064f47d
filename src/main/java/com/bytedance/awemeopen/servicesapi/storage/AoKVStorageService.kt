/*
 * Hands out SharedPreferences by name from the host's implementation.
 */
package com.bytedance.awemeopen.servicesapi.storage

import android.content.Context
import android.content.SharedPreferences

interface AoKVStorageService {
    fun getKVStorage(context: Context, name: String): SharedPreferences
}
