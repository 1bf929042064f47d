/*
 * On success, stores the returned businessId in MMKV under report_id_business_id; other results
 * leave the stored value unchanged.
 */
package com.jallenia.videoduoduo.ui.splash

import com.jallenia.videoduoduo.bean.IpBean
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.util.MMKVUtil

suspend fun handleReportIp(result: Result<IpBean>) {
    if (result is Result.Success) {
        MMKVUtil.put("report_id_business_id", result.data.businessId)
    }
}
