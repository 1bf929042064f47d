/*
 * Builds an author's profile screen in code from a sec_uid extra: two grids, one over the author's
 * works and one over the videos they liked, each backed by its own list view model. Each grid
 * reads its items through a lambda from its model's current list state, and every state change
 * redraws that whole grid. The works grid asks for another page when scrolled to its bottom while
 * the model reports more; the likes grid loads one page at start, and nothing here asks it for
 * more. A tap on a cell goes to a click listener built around a holder for that cell and its item.
 */
package com.bytedance.awemeopen.apps.framework.feed.profile

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.awemeopen.AosBridge
import com.bytedance.awemeopen.FeedItemData
import com.bytedance.awemeopen.FeedLoadMoreCallback
import com.bytedance.awemeopen.GridSpacingDecoration
import com.bytedance.awemeopen.LikesViewHolder
import com.bytedance.awemeopen.ProfileLikesClickListener
import com.bytedance.awemeopen.ProfileLikesViewModelHolder
import com.bytedance.awemeopen.WorkClickListener
import com.bytedance.awemeopen.apps.framework.profile.likes.UserProfileLikesFragmentViewModel
import com.bytedance.awemeopen.apps.framework.profile.works.UserProfileWorkViewHolder
import com.bytedance.awemeopen.apps.framework.profile.works.UserProfileWorksFragmentViewModel
import com.bytedance.awemeopen.apps.framework.profile.works.WorkViewParams

/**
 * An author's profile: the grid of their works, a page at a time as it scrolls, and the grid of
 * the videos they liked. A cell opens the profile feed at its video.
 */
class AosUserProfileActivity : FragmentActivity() {
    lateinit var works: UserProfileWorksFragmentViewModel
    lateinit var likes: UserProfileLikesFragmentViewModel
    lateinit var worksGrid: RecyclerView
    lateinit var likesGrid: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, and both view models are still built with it.
        val secUid = intent.getStringExtra(SEC_UID).orEmpty()
        works = UserProfileWorksFragmentViewModel(secUid)
        likes = UserProfileLikesFragmentViewModel(secUid)
        // Items are read fresh from the works list state on every count and bind, so the !!
        // requires that state to hold a value by the grid's first layout.
        worksGrid = grid({ works.listState.value!!.items }) { view, item ->
            view.setOnClickListener(WorkClickListener(UserProfileWorkViewHolder(view, WorkViewParams(works, { "profile" }, this)), item))
        }
        // likesGrid is read inside the bind lambda, which only runs after this assignment has
        // finished, so the reference is set by then.
        likesGrid = grid({ likes.listState.value!!.items }) { view, item ->
            view.setOnClickListener(ProfileLikesClickListener(ProfileLikesViewModelHolder(LikesViewHolder(view, likesGrid, this, likes, this)), item))
        }
        // Each grid has zero height and weight 1, so the two split the space left under the two
        // labels evenly.
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(label("作品"))
            addView(worksGrid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(label("喜欢"))
            addView(likesGrid, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        // Each new list state rebinds every cell of its grid rather than diffing.
        works.listState.observe(this) { worksGrid.adapter!!.notifyDataSetChanged() }
        likes.listState.observe(this) { likesGrid.adapter!!.notifyDataSetChanged() }
        worksGrid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) being false means the bottom is reached; onScrolled fires
                // on every scroll step, so loadWorks can be called several times there before
                // hasMore or the list changes.
                if (!recyclerView.canScrollVertically(1) && works.hasMore) loadWorks()
            }
        })
        // The first pages are requested only after the observers are attached, so their results
        // reach the grids.
        loadWorks()
        likes.loadMore()
    }

    /**
     * Both outcomes are ignored here; the grid updates only through the listState observer.
     */
    private fun loadWorks() = works.loadMore(object : FeedLoadMoreCallback<FeedItemData> {
        override fun onSuccess(list: List<FeedItemData>, isLocal: Boolean, hasMore: Boolean) {}

        override fun onFail(e: Exception) {}
    })

    /**
     * Padding values are raw pixels, not dp.
     */
    private fun label(text: String) = TextView(this).apply {
        this.text = text
        setPadding(24, 16, 24, 16)
    }

    /** A grid of three columns whose cells show their video's description. */
    private fun grid(items: () -> List<FeedItemData>, bindCell: (View, FeedItemData) -> Unit) = RecyclerView(this).apply {
        // Three columns, with cells 2dp apart, converted to pixels for the decoration.
        layoutManager = GridLayoutManager(context, 3)
        addItemDecoration(GridSpacingDecoration(AosBridge.Ui.dp2px(context, 2f).toInt()))
        adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items().size

            // Each cell is a plain TextView 160dp tall with white text on a dark background; the
            // holder is an anonymous subclass because it needs no fields.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setBackgroundColor(0xFF333333.toInt())
                setTextColor(0xFFFFFFFF.toInt())
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AosBridge.Ui.dp2px(context, 160f).toInt())
            }) {}

            // The text is set before bindCell, which then sets the click listener for this item,
            // replacing the one from any earlier use of a recycled cell.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items()[position]
                (holder.itemView as TextView).text = item.aweme.desc
                bindCell(holder.itemView, item)
            }
        }
    }

    companion object {
        /**
         * Intent extra key under which the caller passes the author's sec_uid, read in onCreate.
         */
        const val SEC_UID = "sec_uid"
    }
}
