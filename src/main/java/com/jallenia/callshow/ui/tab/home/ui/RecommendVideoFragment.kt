/*
 * Shows the recommended-video feed by hosting a TikTokFragment inside the swipe-refresh layout and
 * feeding it pages that HomeViewModel loads. Pull-to-refresh and the child's loadMore callback
 * both go through lazyLoadData, with isRefresh telling the view model and the child whether the
 * request is a refresh. A coroutine loop counts seconds of unpaused playback and posts an event
 * for each full minute. initVar may restore a saved page number before loading.
 */
package com.jallenia.callshow.ui.tab.home.ui

import android.os.Bundle
import android.text.TextUtils
import com.cssf.prizemoney.R
import com.jallenia.callshow.ui.tab.home.viewmodel.HomeViewModel
import com.jallenia.callshow.ui.video.ui.TikTokFragment
import com.jallenia.videoduoduo.event.WatchVideoMinuteEvent
import com.jallenia.videoduoduo.ui.main.MainActivity
import com.jallenia.videoduoduo.util.MMKVUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseFragment
import unnamed.CommonUtils
import org.greenrobot.eventbus.EventBus
import unnamed.FragmentRecommendVideoBinding
import unnamed.isOneMinuteAgo

/**
 * 推荐视频的 fragment
 */
class RecommendVideoFragment : BaseFragment<HomeViewModel, FragmentRecommendVideoBinding>() {

    companion object {
        fun newInstance(): RecommendVideoFragment {
            val args = Bundle()
            val fragment = RecommendVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * True for the first load and for pull-to-refresh, false once the child asks for more; the
     * same flag goes to getRecommendVideos and to addVideoData.
     */
    private var isRefresh: Boolean = true

    /**
     * Set by initTikTokFragment; the timer loop and the data observer both read it, so using it
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var tikTokFragment: TikTokFragment

    // 累计观看时长（秒）
    private var currentWatchDuration = 0

    /**
     * 创建碎片
     */
    private fun initTikTokFragment() {
        tikTokFragment = TikTokFragment.newInstance()
            .apply {
                setLoadDataListener(object : TikTokFragment.LoadDataListener {
                    override fun loadMore() {
                        this@RecommendVideoFragment.isRefresh = false
                        this@RecommendVideoFragment.lazyLoadData()
                    }
                })
            }
        childFragmentManager.beginTransaction().apply {
            add(R.id.fl_container, tikTokFragment)
            // Commits at once, so the child is attached when initView returns, and does not throw
            // if the state has already been saved.
            commitNowAllowingStateLoss()
        }
    }

    /**
     * 定时器更新观看时长
     */
    private fun initVideoTimer() {
        // Loops for as long as the fragment's coroutine scope lives; paused seconds are skipped,
        // so 90 seconds with 30 of them paused leaves the counter at 60 and fires one minute
        // event.
        launch {
            while (true) {
                // 只有视频未暂停时才更新
                if (!tikTokFragment.isVideoPaused()) {
                    (activity as MainActivity?)?.updateWatchTime()
                    CommonUtils.decrementCoolDown()
                    currentWatchDuration++

                    // 每满一分钟记录一次并发送事件
                    if (currentWatchDuration % 60 == 0) {
                        CommonUtils.recordWatchedShortVideo()
                        EventBus.getDefault().post(WatchVideoMinuteEvent())
                    }
                }

                // 每秒更新一次
                withContext(Dispatchers.Main) {
                    delay(1000)
                }
            }
        }
    }

    override fun initDataObserver() {
        mViewModel.recommendVideoData.observe(this) {
            // Stops the spinner as soon as data arrives, before the two-second fallback set in
            // initView.
            mDataBinding.swipeRefreshLayout.isRefreshing = false
            tikTokFragment.addVideoData(it, isRefresh)
        }
    }

    override fun initView() {
        mDataBinding.swipeRefreshLayout.apply {
            // 设置颜色
            setColorSchemeResources(android.R.color.holo_red_dark)
            setOnRefreshListener {
                isRefresh = true
                lazyLoadData()
                mDataBinding.swipeRefreshLayout.postDelayed({
                    // 延迟2s后关闭下拉刷新，或者等接口返回数据修改
                    mDataBinding.swipeRefreshLayout.isRefreshing = false
                }, 2000)
            }
        }
        initTikTokFragment()
    }

    override fun initVar() {
        // 读取MMKV中的 数据 page:timestamp
        val data = MMKVUtil.get("recommend_video_page_data", "") as String
        // The stored value looks like "page:timestamp". The page is restored only when the
        // timestamp is today.
        if (TextUtils.isEmpty(data) == false) {
            // For a stored "3:<millis>", page is 3; it is applied only when isOneMinuteAgo returns
            // true, otherwise the view model keeps its own page.
            val split = data.split(":")
            val page = split[0].toInt()
            val timestamp = split[1].toLong()
            val checkResult = timestamp.isOneMinuteAgo()
            if (checkResult) {
                mViewModel.setRecommendVideoPage(page)
            }
        }
        initVideoTimer()
    }

    override fun getLayoutId(): Int = R.layout.fragment_recommend_video

    override fun lazyLoadData() {
        mViewModel.getRecommendVideos(isRefresh)
    }

}
