/*
 * Builds the settings screen from the stored login state and preferences, and sends each row to
 * another screen or to a SettingViewModel action. initView reads LoginUtil and MMKVUtil once, so
 * the logout and unregister rows and the push switch show the values at creation. Logout and
 * account deletion both go through a confirm dialog before calling the view model. The loggedOut
 * observer then tells other subscribers over EventBus and closes the screen.
 */
package com.jallenia.videoduoduo.ui.other.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.config.AppInfo
import com.jallenia.videoduoduo.config.Constants
import com.jallenia.videoduoduo.event.LoginSuccessEvent
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.other.viewmodel.SettingViewModel
import com.jallenia.videoduoduo.util.MMKVUtil
import com.jallenia.tools.activity.WebViewActivity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import unnamed.ActivitySettingBinding
import unnamed.LoginUtil

/**
 * 设置页面
 */
class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {
    override fun getLayoutId() = R.layout.activity_setting

    override fun initDataObserver() {
        mViewModel.loggedOut.observe(this){
            // Only true acts: the screen posts LoginSuccessEvent(-1) and finishes; false leaves
            // the screen open.
            if(it){
                // 退出登录
                EventBus.getDefault().post(LoginSuccessEvent(-1))
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        ImmersionBar.with(this)
            .titleBar(com.jallenia.ad.R.id.title_bar)
            .statusBarDarkFont(true)
            .init()
        // 设置标题
        findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "设置"
        // With no stored login, the ?. call yields null, which plus appends as the text "null" in
        // the version label.
        val inviteCode = LoginUtil.getLoginInfo()?.inviteCode
        // 设置版本号
        mDataBinding.tvVersion.text = "版本号".plus(AppInfo.channelInfo).plus(" ").plus(AppInfo.pendingChannel).plus(" ").plus(inviteCode)

        // Both rows start hidden and are shown only if bind_mobile or bind_wx equals 1. They are
        // then hidden again when there is no login info. For example, bind_wx = 1 with
        // getLoginInfo() returning null ends with both rows hidden.
        mDataBinding.llLogout.visibility = View.GONE
        mDataBinding.llUnregister.visibility = View.GONE

        if( (MMKVUtil.get("bind_mobile", 0) == 1) || (MMKVUtil.get("bind_wx" , 0) == 1)   ){
            mDataBinding.llLogout.visibility = View.VISIBLE
            mDataBinding.llUnregister.visibility = View.VISIBLE
        }
        if( LoginUtil.getLoginInfo() == null ){
            mDataBinding.llLogout.visibility = View.GONE
            mDataBinding.llUnregister.visibility = View.GONE
        }

        // Defaults to false until the switch is first tapped; the click handler below writes the
        // value back under the same key.
        val isPush = MMKVUtil.get("switchPushStatus", false) as Boolean

        mDataBinding.switchPush.isChecked = isPush
        // 点击事件
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        mDataBinding.llClearCache.setOnClickListener { }
        mDataBinding.llAbout.setOnClickListener { startActivity(AboutUsActivity::class.java) }
        findViewById<View>(R.id.ll_feedback).setOnClickListener { startActivity(FeedbackActivity::class.java) }
        mDataBinding.llPrivacy.setOnClickListener {
            // The web screen gets the policy address and page title through the Bundle keys "url"
            // and "title".
            startActivity(WebViewActivity::class.java, Bundle().apply {
                putString("url",Constants.WebUrls.PRIVACY_POLICY_URL)
                putString("title", "使用协议与隐秘政策")
            })
        }
        mDataBinding.llLogout.setOnClickListener {
            // logout runs only from the dialog's confirm callback; the loggedOut observer above
            // handles what follows.
            confirm(
                title = "退出登录",
                confirmText = "确定",
                cancelText = "取消",
                isConfirm = false,
                content = "退出登录后，Vip会员等将失效，请谨慎操作~",
                onConfirm = {
                    mViewModel.logout()
                }
            )
           }
        // On click, isChecked already holds the toggled state, so the stored value matches what
        // the switch shows.
        mDataBinding.switchPush.setOnClickListener {
            MMKVUtil.put("switchPushStatus",mDataBinding.switchPush.isChecked)
       }
        mDataBinding.llUnregister.setOnClickListener {
            // Account deletion likewise runs only after the user confirms in the dialog.
            confirm(
                title = "注销账号",
                confirmText = "确定",
                cancelText = "取消",
                isConfirm = false,
                content = "注销账号后，Vip会员等会立即清空，请谨慎操作~",
                onConfirm = {
                    mViewModel.unregister()
                }
            )
        }

    }




}
