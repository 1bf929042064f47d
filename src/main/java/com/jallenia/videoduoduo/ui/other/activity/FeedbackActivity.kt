/*
 * Collects feedback text and a contact value, copies each edit into FeedbackViewModel, and leaves
 * checking and sending to it. Text watchers push the latest text into the view model's content and
 * contact fields on every change. The submit button only calls submitInfo, and when submitResult
 * emits, the screen shows a success toast and closes.
 */
package com.jallenia.videoduoduo.ui.other.activity

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.other.viewmodel.FeedbackViewModel
import unnamed.ActivityFeedbackBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastUtil

/**
 * 意见反馈
 */
class FeedbackActivity : BaseActivity<FeedbackViewModel, ActivityFeedbackBinding>(){

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initDataObserver() {
        // 内容输入
        mDataBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                // The text is stored on every change, so submitInfo reads the current text without
                // querying the view.
                mViewModel.content = content
                // The counter is the current length over a fixed 500; for example, 12 characters
                // reads "12/500".
                mDataBinding.tvCount.text = "${content.length}/500"
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 电话输入
        mDataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val phone = s.toString()
                mViewModel.contact = phone
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 提交结果
        mViewModel.submitResult.observe(this) {
            ToastUtil.show("提交成功")
            // The observer ignores the Boolean value, so any emission closes the screen.
            finish()
        }
    }

    override fun initView() {

        // Sets up the status bar around the title bar from the ad module's resources, with dark
        // status-bar icons.
        ImmersionBar.with(this)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .statusBarDarkFont(true)
            .init()
        // 设置标题和返回
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "我要反馈"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // 提交按钮点击事件
        mDataBinding.btnSubmit.setOnClickListener {
            mViewModel.submitInfo()
        }
    }



}
