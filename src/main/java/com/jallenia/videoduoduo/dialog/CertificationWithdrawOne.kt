package com.jallenia.videoduoduo.dialog

import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.util.MMKVUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提交提现申请: a new application for the amount and withdraw mode. callback gets true only for
 * code 200, on the main thread; a failed request only shows the network toast.
 */
suspend fun withdrawOne(
    mobile: String,
    realName: String,
    idCardNo: String,
    amount: String,
    withdrawType: String,
    callback: (Boolean, String) -> Unit
) {
    runCatching {
        getApi().withdrawOne(hashMapOf(
            "mobile" to mobile, "realName" to realName, "idCardNo" to idCardNo,
            "amount" to amount, "withdrawType" to withdrawType, "oaid" to MMKVUtil.get("appOaid", "") as String
        ))
    }.onSuccess { baseResp ->
        withContext(Dispatchers.Main) {
            when {
                baseResp.code == 200 -> callback(true, "")
                baseResp.msg.isNotEmpty() -> reportWithdrawOneFailure(callback, baseResp.msg)
                else -> reportWithdrawOneUnknownError(callback)
            }
        }
    }.onFailure {
        withContext(Dispatchers.Main) {
            showWithdrawOneNetworkError()
        }
    }
}
