/*
 * Base ViewModel that creates its repository by reflection on first access and runs suspend work
 * on the IO dispatcher inside viewModelScope, sending the result to a success callback or an error
 * callback. getReportPlan uses this launcher and passes on only the data from Result.Success.
 */
package com.jallenia.videoduoduo.ui.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jallenia.videoduoduo.bean.ReportBean
import com.jallenia.videoduoduo.net.Result
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CommonUtils
import unnamed.LogUtil

open class BaseViewModel<R : BaseRepository<*>> : ViewModel() {

    //尖括号里写仓库名称
    val mRepository: R by lazy {
        //通过反射创建仓库实例
        val repositoryClass = CommonUtils.getClazz(this) as Class<R>;
        // The repository class needs a no-argument constructor, because newInstance is called with
        // no arguments.
        repositoryClass.getDeclaredConstructor()
            .newInstance()
    }

    //获取签到计划
    fun getReportPlan(onSuccess: (ReportBean)->Unit= {}){
        launch(block = {
            execute { getApi().getReportPlan(HashMap()) }
        }, onSuccess = {
            when(it){
                is Result.Success -> {
                    // Other Result cases are dropped, and getReportPlan passes no onError.
                    onSuccess(it.data)
                }
            }
        })
    }

    //协程块体统一处理
    fun <T> launch(
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (Throwable) -> Unit = {}
    ): Job {
        return viewModelScope.launch {

            val result: T
            try {
                // Only block runs on IO, while onSuccess and onError run on viewModelScope's
                // dispatcher.
                result = withContext(Dispatchers.IO) { block() }
            } catch (e: Throwable) {
                LogUtil.log(Log.getStackTraceString(e))
                onError(e)
                // Returning here keeps onSuccess from running after a failure.
                return@launch
            }
            onSuccess(result)
        }
    }

}
