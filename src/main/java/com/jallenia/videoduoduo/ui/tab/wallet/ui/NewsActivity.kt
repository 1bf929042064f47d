/*
 * Screen for a news-watching task that shows only a title bar and a back button. initVar reads the
 * time of the previous initialisation from MMKV. When isOneMinuteAgo returns false for that time,
 * it resets the stored today_watch_news_duration to 0, and it then stores the current time.
 * onResume shows an interstitial and calls DateUtil.update at most once per instance, and only in
 * non-debug builds.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.widget.ImageView
import android.widget.TextView

import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.bean.TaskCenterData
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.tab.wallet.viewmodel.WalletViewModel
import com.jallenia.videoduoduo.util.MMKVUtil

import unnamed.ActivityNewsBinding
import com.cssf.prizemoney.BuildConfig
import unnamed.DateUtil
import unnamed.isOneMinuteAgo
import com.gyf.immersionbar.ImmersionBar

class NewsActivity : BaseActivity<WalletViewModel, ActivityNewsBinding>() {
    override fun getLayoutId() = R.layout.activity_news
    private var hasTracked = false

    override fun initDataObserver() {
    }

    override fun initVar() {
        val pointDailyTask =
            intent.getSerializableExtra("item") as TaskCenterData.PointDailyTask?

        val lastInitWatchNovelDataTime = MMKVUtil.get("last_init_watch_news_data_time",System.currentTimeMillis()) as Long
        // On the very first launch nothing is stored, so the default, the current time, is what
        // gets tested here.
        if (!lastInitWatchNovelDataTime.isOneMinuteAgo()) {
            //不是同一天
            MMKVUtil.put("today_watch_news_duration",0)
        }
        // Written after the check, so the next launch compares against this launch rather than an
        // older one.
        MMKVUtil.put("last_init_watch_news_data_time", System.currentTimeMillis())
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mDataBinding.titleBar)
            .init()

        val tvTitle = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        tvTitle.text = "看新闻"
        val imgBack = findViewById<ImageView>(R.id.iv_back)
        imgBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The hasTracked flag keeps a return to this screen from triggering the interstitial a
        // second time.
        if (!BuildConfig.DEBUG && !hasTracked) {
            hasTracked = true
            
            startInterstitial(this)
            DateUtil.update()
        }
    }

    override fun onStop() {
        super.onStop()
    }
}
