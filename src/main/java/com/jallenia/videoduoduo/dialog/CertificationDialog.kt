/*
 * Builds a certification dialog over one of two layouts, and offers two network queries for the
 * withdrawal flow. Callers set mActivity and layoutId through the two-argument constructor and
 * fill the provider lambdas before the views are bound. At that point setViewData reads
 * statusProvider and withdrawLogProvider to decide whether to show the agreement row and whether
 * to prefill the form from a failed application. Clicks are passed, together with this dialog, to
 * ClickDispatcher and CertificationSubmitClickListener. The companion functions run their request
 * in an IO coroutine, return at once, and switch to the Main dispatcher for every callback or
 * error display.
 */
package com.jallenia.videoduoduo.dialog

import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.model.WithdrawLogBean
import com.jallenia.videoduoduo.model.WithdrawMethod
import com.jallenia.videoduoduo.net.BaseResponse
import com.jallenia.videoduoduo.net.api
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.gujun.android.span.span
import unnamed.BaseDialog
import unnamed.ClickDispatcher
import unnamed.Preconditions
import unnamed.SpanBuilder
import unnamed.SelectorClickListener

class CertificationDialog : BaseDialog {
    /**
     * Leaves mActivity null, so setViewData returns at once for a dialog built this way.
     */
    constructor() : super() //do nothing

    constructor(mActivity: AppCompatActivity, layoutId : Int) : super(layoutId) {
        this.mActivity = mActivity
        this.layoutId = layoutId
    }
    var mActivity : AppCompatActivity?=null
    /**
     * Stays -1 unless the two-argument constructor sets it, and -1 matches neither layout branch
     * in setViewData.
     */
    private var layoutId : Int = -1
    /**
     * Stays empty unless setViewData finds a failed log with a non-empty reason. A log id of 7
     * then makes it "7".
     */
    var withdrawApplyId : String = ""
    var titleProvider: (() -> String)? = null // 外部获取标题
    var tipProvider: (() -> String)? = null // 外部获取提示
    var statusProvider: (() -> Int)? = null // 外部获取提现状态
    var withdrawLogProvider: (() -> WithdrawLogBean)? = null // 外部获取提现记录
    var confirmAction: (() -> Unit)? = null // 回调（成功）
    var withdrawItemUniqueCode: (() -> String?)? = null // 外部获取选中档位的编号
    var selectedAmountProvider: (() -> String?)? = null // 外部获取选中的提现金额
    var withdrawModeProvider: (() -> Int?)? = null // 外部获取提现方式

    override fun setViewData(view: View) {
        // Without an activity, no view is looked up and no listener is attached.
        mActivity ?: return

        // Only the two known layouts are handled; any other layoutId leaves the view untouched.
        if(layoutId == R.layout.dialog_certification_layout){
            // 标题
            val title: TextView = view.findViewById(R.id.tv_certification_title)
            // 关闭
            val viewClose: View = view.findViewById(R.id.but_certification_close)
            // 错误显示
            val tvError: TextView = view.findViewById(R.id.tv_certification_error)
            // 姓名
            val editName: EditText = view.findViewById(R.id.edit_certification_name)
            // 手机号
            val editMobile: EditText = view.findViewById(R.id.edit_certification_mobile)
            // 身份证号
            val editCard: EditText = view.findViewById(R.id.edit_certification_card)
            // 同意协议
            val tvTips: TextView = view.findViewById(R.id.tv_tips)
            // 是否选中
            val checkBut: ImageView = view.findViewById(R.id.iv_selector)
            // 协议提示
            val llCheck: View = view.findViewById(R.id.ll_check)
            // 提交
            val viewSubmit: View = view.findViewById(R.id.but_submit_certification)

            val status = statusProvider?.invoke();
            val withdrawLogBean = withdrawLogProvider?.invoke();
            // Only status 4 shows the agreement row with its linked text and leaves checkBut as
            // the layout sets it. Any other status, or a missing provider, marks checkBut selected
            // instead.
            if (status != null && status==4) {
                llCheck.visibility=View.VISIBLE;
                val spanBuilder = SpanBuilder(null)
                spanBuilder.setStyle(SpanBuilder.STYLE_DEFAULT)
                spanBuilder.span("请先阅读并同意", GrayTextSpanStyle)
                spanBuilder.span("《灵活就业合作伙伴协议》", AgreementSpanStyle(this))
                spanBuilder.build();
                // The SpanBuilder itself is set as the text, so all span calls must run before
                // this line.
                tvTips.text = spanBuilder;
                //记得设置这句代码
                tvTips.movementMethod = LinkMovementMethod.getInstance();
            }else{
                checkBut.isSelected=true;
            }

            // The form is prefilled only when both withdrawStatus and retryStatus equal 2.
            if(withdrawLogBean!=null
                && withdrawLogBean.withdrawStatus ==2
                && withdrawLogBean.retryStatus ==2){
                // applyFailReason wins over failReason. With applyFailReason empty and failReason
                // "X", content is "X". With both empty it is "", and nothing below changes.
                var content =
                    if (!TextUtils.isEmpty(withdrawLogBean.applyFailReason)) {
                        withdrawLogBean.applyFailReason
                    } else if (!TextUtils.isEmpty(withdrawLogBean.failReason)) {
                        withdrawLogBean.failReason
                    } else {
                        ""
                    }
                if (!TextUtils.isEmpty(content)) {
                    title.text = "认证失败";
                    tvError?.visibility = View.VISIBLE
                    tvError?.text = content
                    if(!TextUtils.isEmpty(withdrawLogBean.realName)){
                        // append adds to whatever the field already holds rather than replacing
                        // it.
                        editName.editableText.append(withdrawLogBean.realName)
                    }
                    if(!TextUtils.isEmpty(withdrawLogBean.mobile)){
                        editMobile.editableText.append(withdrawLogBean.mobile)
                    }
                    if(!TextUtils.isEmpty(withdrawLogBean.idCardNo)){
                        editCard.editableText.append(withdrawLogBean.idCardNo)
                    }
                    // An id of -1 or lower keeps the previous withdrawApplyId.
                    if(withdrawLogBean.id > -1){
                        withdrawApplyId = withdrawLogBean.id.toString()
                    }
                }
            }


            // 选中信息
            checkBut.setOnClickListener(SelectorClickListener())
            // 关闭
            viewClose.setOnClickListener(ClickDispatcher(10, this))
            // 提交
            Preconditions.setOnClick(viewSubmit,CertificationSubmitClickListener(editMobile,editName,editCard,this,checkBut,tvError))
        }else if(layoutId == R.layout.dialog_certification_success_layout){
            // 关闭
            val viewClose: View = view.findViewById(R.id.but_certification_close)
            // 提交
            val viewSubmit: View = view.findViewById(R.id.but_submit_certification)
            // Close and submit hand codes 0 and 11 to ClickDispatcher with this dialog, whereas
            // the close button of the form layout uses code 10.
            viewClose.setOnClickListener(ClickDispatcher(0,this))
            viewSubmit.setOnClickListener(ClickDispatcher(11,this))
        }
    }

    companion object {
        // region [ 定义属性 ]

        const val DEFAULT_VALUE = 0
        // endregion


        fun withdrawMethod(
            back: (success: Boolean, msg: String,withdrawMethod:Int) -> Unit
        ){
            // Each call makes a new IO scope and returns at once; the answer reaches the caller
            // later through back.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                // runCatching turns any exception from the request into a failed Result, which
                // leads to the network error branch.
                val result: Result<BaseResponse<WithdrawMethod>> = runCatching {
                    val mParameter: HashMap<String, String> = HashMap<String, String>()
                    // The request is sent with an empty parameter map.
                    api.getWithdrawMethod(mParameter)
                }
                if (result.isSuccess) {
                    val baseResponse: BaseResponse<WithdrawMethod> = result.getOrThrow()
                    // Only code 200 counts as success. Any other code reaches back with false and
                    // the fixed value 3.
                    if (baseResponse.code == 200) {
                        val method=baseResponse.data?.withdrawMethod ;
                        // Like the failure callbacks, the success callback runs on Main.
                        withContext(Dispatchers.Main) {
                            back(true,"",method!!)
                        }
                    } else {
                        //显示服务器给的错误码统一提示信息.
                        val msg: String = baseResponse.msg
                        // A blank server msg is replaced by a generic text, so on a non-200 code
                        // back never gets an empty message.
                        if (!TextUtils.isEmpty(msg)) {
                            withContext(Dispatchers.Main) {
                                back(false,msg,3)
                            }
                        } else {
                            //请求失败----未知异常
                            withContext(Dispatchers.Main) {
                                back(false,"请求错误，未知异常", 3)
                            }
                        }
                    }
                } else {
                    //请求失败----未知异常
                    withContext(Dispatchers.Main) {
                        // If the request throws, back is never called and only the network
                        // error toast shows.
                        showWithdrawNetworkError()
                    }
                }
            }
        }

        /**
         * 查询提现认证结果
         */
        fun withdrawQueryResult(
            back: (success: Boolean, msg: String,data:WithdrawLogBean?) -> Unit
        ){
            // Follows the same steps as withdrawMethod, except that non-200 outcomes go to
            // reportWithdrawQueryFailure or reportWithdrawUnknownError, which receive back,
            // instead of calling back directly.
            val scope = CoroutineScope(Dispatchers.IO)
            scope.launch {
                val result: Result<BaseResponse<WithdrawLogBean>> = runCatching {
                    val mParameter: HashMap<String, String> = HashMap<String, String>()
                    api.withdrawQueryResult(mParameter)
                }
                if (result.isSuccess) {
                    val baseResponse: BaseResponse<WithdrawLogBean> = result.getOrThrow()
                    if (baseResponse.code == 200) {
                        // A 200 response may still carry null data, and it is passed on as is.
                        // This callback runs on Main, as the failure callbacks do.
                        withContext(Dispatchers.Main) {
                            back(true,"",baseResponse.data)
                        }
                    } else {
                        //显示服务器给的错误码统一提示信息.
                        val msg: String = baseResponse.msg
                        if (!TextUtils.isEmpty(msg)) {
                            withContext(Dispatchers.Main) {
                                reportWithdrawQueryFailure(back, msg)
                            }
                        } else {
                            //请求失败----未知异常
                            withContext(Dispatchers.Main) {
                                reportWithdrawUnknownError(back)
                            }
                        }
                    }
                } else {
                    //请求失败----未知异常
                    withContext(Dispatchers.Main) {
                        // back is not invoked here; only showWithdrawQueryNetworkError runs.
                        showWithdrawQueryNetworkError()
                    }
                }
            }
        }

    }
}
