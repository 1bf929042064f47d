package com.bytedance.awemeopen

import com.google.gson.annotations.SerializedName

/** An open platform answer's status: 0 when it went through, else the error and its tip. */
open class BaseResponse {
    @SerializedName("status_code")
    val errNo: Int = 0

    @SerializedName("status_msg")
    val errTips: String? = null
}
