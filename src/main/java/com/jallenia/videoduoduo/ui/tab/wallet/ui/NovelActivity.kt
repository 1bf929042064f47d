/*
 * Hosts NovelPageFragment inside the news layout and binding, with the title set to the novel
 * screen's text. It keeps the same daily bookkeeping as the news screen under its own keys: when
 * isOneMinuteAgo is false for the last stored initialisation time, today_watch_novel_duration is
 * reset to 0, and the current time is then saved. As on the news screen, onResume shows an
 * interstitial and updates DateUtil once per instance, and only outside debug builds.
 */
package com.jallenia.videoduoduo.ui.tab.wallet.ui

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.bean.TaskCenterData
import com.jallenia.videoduoduo.ui.base.BaseActivity
import com.jallenia.videoduoduo.ui.tab.wallet.viewmodel.WalletViewModel
import com.jallenia.videoduoduo.util.MMKVUtil
import novel.NovelPageFragment

import unnamed.ActivityNewsBinding
import com.cssf.prizemoney.BuildConfig
import unnamed.DateUtil
import unnamed.isOneMinuteAgo
import com.gyf.immersionbar.ImmersionBar

class NovelActivity : BaseActivity<WalletViewModel, ActivityNewsBinding>() {
    override fun getLayoutId() = R.layout.activity_news
    private lateinit var novelFragment: Fragment
    private var hasTracked = false

    override fun initDataObserver() {
    }

    override fun initVar() {
        val pointDailyTask = intent.getSerializableExtra("item") as TaskCenterData.PointDailyTask?

        //如果是同一自然日,沿用数据
        //如果不是同一自然日,清理今日已看novel 数据
        val lastInitWatchNovelDataTime = MMKVUtil.get("last_init_watch_novel_data_time", System.currentTimeMillis()) as Long
        // The stored time defaults to now when no key exists, so a first launch tests the current
        // time.
        if (!lastInitWatchNovelDataTime.isOneMinuteAgo()) {
            //不是同一天
            MMKVUtil.put("today_watch_novel_duration", 0)
        }

        // Saved after the comparison so the next launch is measured from this one.
        MMKVUtil.put("last_init_watch_novel_data_time", System.currentTimeMillis())
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mDataBinding.titleBar)
            .init()

        val tvTitle = findViewById<TextView>(com.jallenia.ad.R.id.tv_title)
        tvTitle.text = "看小说"

        val imgBack = findViewById<ImageView>(R.id.iv_back)
        imgBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        // replace is used rather than add, so a later call swaps out whatever fragment is in
        // fragment_container instead of stacking a second one.
        novelFragment = NovelPageFragment()
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container, novelFragment)
        ft.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The interstitial gate works the same way as on the news and medal screens.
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
