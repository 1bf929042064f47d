package com.jallenia.callshow.ui.tab.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jallenia.callshow.bean.VideoBean
import com.jallenia.callshow.net.apiCallshow
import com.jallenia.callshow.net.execute
import com.jallenia.videoduoduo.net.Result
import com.jallenia.videoduoduo.ui.base.BaseRepository
import com.jallenia.videoduoduo.ui.base.BaseViewModel
import com.jallenia.videoduoduo.util.MMKVUtil

/**
 * The recommended videos, a page at a time. The page last loaded is kept in MMKV
 * "recommend_video_page_data" as "page:timestamp", so the feed goes on from it the same day.
 */
class HomeViewModel : BaseViewModel<BaseRepository<*>>() {
    val recommendVideoData = MutableLiveData<List<VideoBean>>()
    private var page = 0

    fun setRecommendVideoPage(page: Int) {
        this.page = page
    }

    /** The next page; a refresh shows it in place of the videos already shown. */
    fun getRecommendVideos(isRefresh: Boolean) {
        val next = page + 1
        launch({
            execute { apiCallshow.getRecommendVideos(hashMapOf("page" to next.toString())) }
        }, { result ->
            if (result is Result.Success) {
                page = next
                MMKVUtil.put("recommend_video_page_data", "$page:${System.currentTimeMillis()}")
                recommendVideoData.value = result.data
            }
        })
    }
}
