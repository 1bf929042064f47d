/*
 * Shows a mix's videos in a dialog list and opens the profile feed at a tapped row. On creation it
 * asks for the first page and keeps asking for the next one while the result says more remain,
 * appending each page to items and redrawing the list. A tap hands ProfileType a copy of
 * everything loaded so far, with the tapped position, before the profile feed activity starts.
 */
package com.bytedance.awemeopen.apps.framework.feed.mix

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.AwemeListCallback
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.MixCellLayout
import com.bytedance.awemeopen.NumberUtils
import com.bytedance.awemeopen.ProfileRepository
import com.bytedance.awemeopen.ProfileType
import com.bytedance.awemeopen.apps.framework.feed.profile.AosUserProfileFeedActivity
import com.bytedance.awemeopen.bizmodels.feed.Aweme
import com.bytedance.awemeopen.bizmodels.feed.mix.MixStruct
import com.bytedance.awemeopen.infra.base.image.AoImageView

/**
 * A mix's videos in the mix's order, a row each built by [MixAwemeItemCreateView] (cover, title and
 * like count); a row's tap opens the profile feed at its video.
 */
class MixListDialog(private val activity: FragmentActivity, private val mix: MixStruct) : Dialog(activity) {
    /**
     * Shared by the adapter and open; it only grows, a page at a time, in the order the pages
     * arrive.
     */
    val items = ArrayList<FeedItemData>()
    val list = RecyclerView(activity)

    private class RowHolder(row: LinearLayout, val cell: MixCellLayout) : RecyclerView.ViewHolder(row)

    init {
        setTitle(mix.mixName)
        list.setBackgroundColor(0xFF333333.toInt())
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RowHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
                val cell = MixCellLayout(parent.context)
                val row = LinearLayout(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                MixAwemeItemCreateView(cell)(row)
                return RowHolder(row, cell)
            }

            override fun onBindViewHolder(holder: RowHolder, position: Int) {
                val aweme = items[position].aweme
                // The cell's title and countLabel views are read with !!, so binding throws if
                // either is still null.
                holder.cell.title!!.text = aweme.desc
                // A video with no statistics shows a count of 0.
                holder.cell.countLabel!!.text = NumberUtils.format(aweme.statistics?.diggCount ?: 0)
                (holder.cell.image as AoImageView).loadRemote(aweme.video?.cover?.urlList.orEmpty())
                // The position is read at tap time rather than captured here, so a row that is
                // later rebound opens the item it then shows.
                holder.itemView.setOnClickListener { open(holder.bindingAdapterPosition) }
            }
        }
        setContentView(list)
        // Loading starts at cursor 0 from the constructor, so rows can appear after the dialog is
        // already showing.
        load(0)
    }

    /** Adds the page after [cursor], and the ones after it, to the list. */
    private fun load(cursor: Long): Unit = ProfileRepository.fetchMix(mix.mixId.orEmpty(), cursor, object : AwemeListCallback {
        override fun onDataLoaded(data: List<Aweme>, cursor: Long, hasMore: Boolean) {
            data.forEach { items += FeedItemData(it) }
            list.adapter!!.notifyDataSetChanged()
            // This cursor is the callback's, the one after the page just loaded; the chain ends
            // when hasMore is false, and a failure ends it silently while keeping the rows already
            // loaded.
            if (hasMore) load(cursor)
        }

        override fun onFail(e: Exception) {}
    })

    private fun open(position: Int) {
        // The page size is 20, hasMore is false, and the cursor is the number of items loaded:
        // with 45 items and the third row tapped, the cursor is 45 and the position is 2. toList
        // copies the list, so pages that arrive later do not change what the feed was given.
        ProfileType.prepareFeed(mix.mixId.orEmpty(), ProfileType.Kind.Mix, 20, items.size.toLong(), false, items.toList(), position)
        AosUserProfileFeedActivity.start(activity, Bundle())
    }
}
