/*
 * Holds the feedback form state and sends it to the server. The activity writes content and
 * contact. submitInfo checks them in order, then launches a request, and only a Result.Success
 * sets submitResult to true. Any other result leaves submitResult unchanged.
 */
package com.jallenia.videoduoduo.ui.other.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.videoduoduo.net.Result
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.net.getApi
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import unnamed.ToastUtil

/**
 * 意见反馈ViewModel
 */
class FeedbackViewModel : BaseViewModel<BaseRepository<*>>() {
    // 提交结果
    val submitResult = MutableLiveData<Boolean>()
    
    // 用于存储内容输入
    var content = ""
    
    // 用于存储电话输入
    var contact = ""
    
    /**
     * 提交反馈信息到服务器
     */
    fun submitInfo() {
        // 验证内容
        if (content.isEmpty()) {
            ToastUtil.show("请输入反馈内容")
            // Content is checked first, so when both fields are empty only the content prompt
            // appears.
            return
        }
        
        // 验证电话
        if (contact.isEmpty()) {
            ToastUtil.show("请输入联系方式")
            return
        }
        
        // 执行提交请求
        launch({
            val params = hashMapOf(
                "content" to content,
                "contact" to contact
            )
            // The request body is a map with the keys "content" and "contact".
            execute { getApi().feedBack(params) }
        }, { result ->
            if (result is Result.Success) {
                // 提交成功处理
                submitResult.value = true
            }
        })
    }
}
