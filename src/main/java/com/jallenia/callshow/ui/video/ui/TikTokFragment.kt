/*
 * Shows a page-snapping vertical list of VideoBean items with one shared VideoView, which moves
 * into whichever item comes to rest on screen. Data arrives through addVideoData, which either
 * replaces the list and plays the first item or adds items at the end. play records the position
 * in current, so each item is set up once per visit. onPause, onResume and onDestroyView keep the
 * player in step with the fragment. The binding and the player are made in onCreateView, so
 * addVideoData and play need it to have run first.
 */
package com.jallenia.callshow.ui.video.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssf.prizemoney.R
import com.jallenia.callshow.bean.VideoBean
import com.jallenia.callshow.view.video.TikTokController
import com.jallenia.callshow.view.video.TikTokRenderViewFactory
import unnamed.FragmentTiktokBinding
import xyz.doikki.videoplayer.player.VideoView

/**
 * The video feed, one video a screen: the video on screen plays, and reaching the last one asks
 * the listener for more.
 */
class TikTokFragment : Fragment() {
    interface LoadDataListener {
        fun loadMore()
    }

    private lateinit var binding: FragmentTiktokBinding
    private lateinit var videoView: VideoView
    private var loadDataListener: LoadDataListener? = null
    /**
     * The adapter position the player sits in, or -1 for none.
     */
    private var current = -1
    /**
     * Binds only the title of each item; play adds the video to the item's container.
     */
    private val adapter = object : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.video_item_tik_tok) {
        override fun convert(holder: BaseViewHolder, item: VideoBean) {
            holder.setText(R.id.tv_title, item.title)
        }
    }

    fun setLoadDataListener(listener: LoadDataListener) {
        loadDataListener = listener
    }

    /**
     * Also true before onCreateView has made the player.
     */
    fun isVideoPaused(): Boolean = !::videoView.isInitialized || !videoView.isPlaying

    /** A refresh replaces the videos and plays the first; otherwise they are added at the end. */
    fun addVideoData(list: List<VideoBean>, isRefresh: Boolean) {
        if (isRefresh) {
            adapter.setList(list)
            binding.rvVideos.scrollToPosition(0)
            // Resets the position so play(0) is not skipped when the player already sat at
            // position 0 of the old list.
            current = -1
            // Posted so the new items are laid out first; before that, findViewByPosition finds no
            // view and play returns.
            binding.rvVideos.post { play(0) }
        } else {
            adapter.addData(list)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tiktok, container, false)
        videoView = VideoView(requireContext()).apply {
            setVideoController(TikTokController(requireContext()))
            setRenderViewFactory(TikTokRenderViewFactory.create())
            setLooping(true)
        }
        binding.rvVideos.layoutManager = LinearLayoutManager(requireContext())
        // Snaps each fling to one whole item, so the idle position below is the item on screen.
        PagerSnapHelper().attachToRecyclerView(binding.rvVideos)
        binding.rvVideos.adapter = adapter
        binding.rvVideos.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // While no item is fully visible this is -1, which fails play's range check.
                    play((recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
                }
            }
        })
        return binding.root
    }

    /** Moves the player into the item at the position and plays its video while the feed is resumed. */
    fun play(position: Int) {
        if (position == current || position !in adapter.data.indices) return
        // An item that is not laid out leaves current unchanged, so a later call can still take
        // it.
        val item = binding.rvVideos.layoutManager?.findViewByPosition(position) ?: return
        current = position
        videoView.release()
        (videoView.parent as? ViewGroup)?.removeView(videoView)
        item.findViewById<FrameLayout>(R.id.container).addView(videoView, 0)
        videoView.setUrl(adapter.data[position].url)
        // A paused fragment only loads the URL; onResume then starts it.
        if (isResumed) videoView.start()
        // Runs once per arrival at the last item, because a repeat call at the same position
        // returns early.
        if (position == adapter.data.size - 1) loadDataListener?.loadMore()
    }

    override fun onPause() {
        super.onPause()
        // A video still preparing ignores pause and starts once prepared, so it is stopped instead.
        if (videoView.currentPlayState == VideoView.STATE_PREPARING) videoView.release() else videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        // A video released in onPause is idle here and needs start; a paused one just resumes.
        if (current >= 0 && videoView.currentPlayState == VideoView.STATE_IDLE) videoView.start() else videoView.resume()
    }

    override fun onDestroyView() {
        videoView.release()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): TikTokFragment = TikTokFragment()
    }
}
