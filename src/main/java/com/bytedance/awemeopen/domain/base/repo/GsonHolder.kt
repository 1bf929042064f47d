/*
 * One shared Gson instance, exposed to Java callers through a static getter.
 */
package com.bytedance.awemeopen.domain.base.repo

import com.google.gson.Gson

object GsonHolder {
    @JvmStatic
    val gson = Gson()
}
