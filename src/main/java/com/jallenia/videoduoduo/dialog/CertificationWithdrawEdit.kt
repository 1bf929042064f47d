/*
 * Sends the entered phone, name, ID-card number, withdraw application id and stored oaid to the
 * withdraw-edit API, and reports the result through callback(success, message). Code 200 reports
 * success with an empty message. Other codes report the server message, or a fixed fallback when
 * it is empty, on the main thread.
 */
package com.jallenia.videoduoduo.dialog

import android.text.TextUtils
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.util.MMKVUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ToastUtil

suspend fun withdrawEdit(
    mobile: String,
    realName: String,
    idCardNo: String,
    withdrawApplyId: String,
    callback: (Boolean, String) -> Unit
) {
    runCatching {
        val params = hashMapOf<String, String>().apply {
            put("mobile", mobile)
            put("realName", realName)
            put("idCardNo", idCardNo)
            put("withdrawApplyId", withdrawApplyId)
            put("oaid", MMKVUtil.get("appOaid", "") as String)
        }
        getApi().withdrawEdit(params)
    }.onSuccess { baseResp ->
        if (baseResp.code == 200) {
            callback.invoke(true, "")
        } else {
            val errorMsg = baseResp.msg
            if (!TextUtils.isEmpty(errorMsg)) {
                withContext(Dispatchers.Main) {
                    callback.invoke(false, errorMsg)
                }
            } else {
                withContext(Dispatchers.Main) {
                    callback.invoke(false, "请求错误，未知异常")
                }
            }
        }
    }.onFailure {
        // Any exception, including one while building params, only shows a network toast, and
        // callback is not called.
        withContext(Dispatchers.Main) {
            ToastUtil.show("请求错误，请检查网络")
        }
    }
}
