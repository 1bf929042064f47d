/*
 * Shows a consent dialog that cannot be cancelled. It links to a service agreement page and a
 * policy page, saves agreement under the MMKV key isAgreePolicy and then runs agreeCallback once.
 * setViewData picks one of two bottom layouts from ViewStubs based on AppInfo.pendingChannel, the
 * stored flag and a time window, then wires the checkbox and button handlers for that layout. It
 * also starts a polling coroutine on scope that appends a stored business id to tv_users, and
 * onDestroy cancels that scope.
 */
package com.jallenia.videoduoduo.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.config.AppInfo
import com.jallenia.tools.activity.WebViewActivity
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.videoduoduo.weight.SmoothCheckBox
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseDialog
import unnamed.Preconditions

class AgreementDialog : BaseDialog {

    /**
     * Invoked when the user agrees, then cleared right away, so a repeated checked event or click
     * cannot run it a second time.
     */
    var agreeCallback: (() -> Unit)? = null
    var enabled = true
    var hostActivity: AppCompatActivity? = null
    /**
     * Owns the polling coroutine started in setViewData; onDestroy cancels it so it cannot outlive
     * the dialog.
     */
    val scope = MainScope()

    /**
     * With this constructor hostActivity stays null, so setViewData returns before binding any
     * view.
     */
    constructor() : super()

    constructor(mActivity: AppCompatActivity) : super(R.layout.dialog_agreement) {
        hostActivity = mActivity
    }

    //设置视图
    @SuppressLint("SetTextI18n")
    override fun setViewData(view: View) {
        // This early return also guards the hostActivity!! calls inside the spans below.
        if (hostActivity == null) return
        // Back presses and outside taps cannot dismiss the dialog, so the user must go through the
        // agree or reject handlers.
        isCancelable = false
        val tvUsers = view.findViewById<TextView>(R.id.tv_users)
        val licenseAd = view.findViewById<FrameLayout>(R.id.license_ad)
        val tvTips = view.findViewById<TextView>(R.id.tvTips)
        tvTips.text = String.format(
            getString(R.string.agreement_dialog_title2),
            getString(R.string.app_name)
        )
        val tvTips2 = view.findViewById<TextView>(R.id.tvTips2)
        tvTips2.text = String.format(
            getString(R.string.agreement_dialog_context9),
            getString(R.string.app_name)
        )



        val buAgree: View
        val tvDisAgreeIco: SmoothCheckBox
        val linkage: TextView
        //显示底部协议提示
        val v1: ViewStub = view.findViewById(R.id.v_bottom_one)
        val v2: ViewStub = view.findViewById(R.id.v_bottom_two)

        // Link colour is agreement_bg by default and switches to c_primary_themes only when the
        // running package name matches exactly.
        var colorRes = R.color.agreement_bg
        if (context?.packageName == "com.cssf.prizemoney") {
            colorRes = R.color.c_primary_themes
        }

        //协议url
        val url = "http://agreement.example/service?appId=APP_ID&aliasCode=${AppInfo.pendingChannel}"
        val disclaimerUrl = "http://agreement.example/policy?appId=APP_ID&aliasCode=${AppInfo.pendingChannel}"

        // Channel 004 always sets showType. Otherwise showType needs isAgreePolicy unset and the
        // current time inside the inclusive range startTime..stopTime. With both bounds equal,
        // only a time of exactly 1677600000000 passes.
        val startTime = 1677600000000L
        val stopTime = 1677600000000L
        //渠道004，或未同意协议且在指定时间段内
        val showType =
            AppInfo.pendingChannel == "004" ||
                    (!(MMKVUtil.get("isAgreePolicy", false) as Boolean) &&
                            System.currentTimeMillis() >= startTime &&
                            System.currentTimeMillis() <= stopTime)
        //满足显示条件且渠道为003时使用第二种底部样式
        if (showType && AppInfo.pendingChannel == "003") {
            // Reached only for channel 003 with showType true. Channel 004 sets showType but still
            // gets the default layout, because the channel test here fails.
            val inflate = v2.inflate()
            linkage = inflate.findViewById(R.id.but_agreement)
            buAgree = inflate.findViewById(R.id.buAgree)
            val selectFalse = inflate.findViewById<TextView>(R.id.tvDisagree)
            tvDisAgreeIco = inflate.findViewById(R.id.buAgree_ico)

            //协议链接文字
            val text = SpannableStringBuilder(hostActivity?.getString(R.string.agreement_dialog_context4))
            val service =
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Runs each time the text is drawn and depends on hostActivity still being
                        // set after the check at the top of setViewData.
                        ds.color = ContextCompat.getColor(hostActivity!!, colorRes)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        // Both spans open WebViewActivity with their page passed in the url extra;
                        // the start is skipped when the dialog has no context.
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", url)
                        context?.startActivity(intent)
                    }
                }
            val disclaimer =
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(hostActivity!!, colorRes)
                    }

                    override fun onClick(widget: View) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", disclaimerUrl)
                        context?.startActivity(intent)
                    }
                }
            // Spans use fixed offsets into agreement_dialog_context4. Service covers characters 5
            // to 10 and disclaimer covers 12 to 17, leaving character 11 unlinked. If that string
            // is ever shorter than 18 characters, setSpan throws.
            text.setSpan(service, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
            linkage.movementMethod = LinkMovementMethod.getInstance()
            text.setSpan(disclaimer, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            linkage.text = text

            //注册点击事件
            tvDisAgreeIco.setOnCheckedChangeListener(AgreementCheckListener(buAgree, this))
            Preconditions.setOnClick(buAgree) {
                // Agreeing here takes two steps: check the box, then press buAgree. Pressing
                // buAgree while the box is unchecked only shows a toast.
                if (tvDisAgreeIco.isChecked) {
                    MMKVUtil.put("isAgreePolicy", true)
                    agreeCallback?.invoke()
                    agreeCallback = null
                    dismiss()
                } else {
                    ToastUtils.showShort(getText(R.string.agreement_dialog_context21))
                }
            }
            selectFalse.setOnClickListener {
                // Rejecting finishes the host activity rather than only closing the dialog.
                hostActivity?.finish()
            }
        } else {
            //默认样式
            val inflate = v1.inflate()
            linkage = inflate.findViewById(R.id.but_agreement)
            val selectFalse = inflate.findViewById<TextView>(R.id.tvDisagree)
            buAgree = inflate.findViewById(R.id.buAgree)
            tvDisAgreeIco = inflate.findViewById(R.id.buAgree_ico)

            //协议链接文字
            val text = SpannableStringBuilder(hostActivity?.getString(R.string.agreement_dialog_context4))
            val service =
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(hostActivity!!, colorRes)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", url)
                        context?.startActivity(intent)
                    }
                }
            val disclaimer =
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(hostActivity!!, colorRes)
                    }

                    override fun onClick(widget: View) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", disclaimerUrl)
                        context?.startActivity(intent)
                    }
                }
            text.setSpan(service, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            linkage.movementMethod = LinkMovementMethod.getInstance()
            text.setSpan(disclaimer, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            linkage.text = text

            //注册点击事件
            tvDisAgreeIco.setOnCheckedChangeListener(object :SmoothCheckBox.CheckedChangeListener {
                override fun onUnchecked() {
                }

                // In the default layout, checking the box itself agrees: the flag is saved, the
                // callback runs once and the dialog closes.
                override fun onChecked() {
                    MMKVUtil.put("isAgreePolicy", true)
                    agreeCallback?.invoke()
                    agreeCallback = null
                    dismiss()
                }
            })

            Preconditions.setOnClick(buAgree) {
                // Toggling from unchecked reaches onChecked above, so one press of buAgree agrees.
                tvDisAgreeIco.toggle()
            }
            selectFalse.setOnClickListener {
                hostActivity?.finish()
            }
        }
        //异步处理获取ID
        scope.launch (Dispatchers.IO){
            var running = true
            while (running) {
                val businessId = MMKVUtil.get("report_id_business_id", "") as String
                if (TextUtils.isEmpty(businessId)) {
                    if (!isShowing) running = false
                    delay(1000)
                } else {
                    withContext(Dispatchers.Main) {
                        // Builds on the current text, so text "User" with id 42 becomes
                        // "User(42)：".
                        val sb=StringBuffer(tvUsers.text)
                        sb.append("("+businessId +")：")
                        tvUsers.text =sb
                    }
                    running = false
                }
            }
        }
    }

    override fun onDestroy() {
        // Cancels the polling coroutine before super tears the dialog down.
        scope.cancel()
        super.onDestroy()
    }

    class AgreementCheckListener internal constructor(
        bean: View,
        dialog: AgreementDialog?
    ) : SmoothCheckBox.CheckedChangeListener {
        override fun onChecked() {
        }

        override fun onUnchecked() {
        }
    }

    companion object {
        const val STATE_IDLE = 0

    }
    }
