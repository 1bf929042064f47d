/*
 * Lays out the star above the count and binds them to the model: its progress state sets the count
 * text, its loading flag picks the collected or plain star, and a click publishes Unit on the
 * event's collect state live data.
 */
package com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.collect

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.awemeopen.ClickHandler
import com.bytedance.awemeopen.CollectViewModel
import com.bytedance.awemeopen.ElementView
import com.bytedance.awemeopen.ProfileFeedState
import com.bytedance.awemeopen.R
import com.bytedance.awemeopen.ViewUtils

/** The collect button: a star that shows whether the video is collected, and its count. */
class CollectElementView(context: Context, event: CollectViewModel, model: ProfileFeedState) :
    ElementView<CollectViewModel, ProfileFeedState>(context, event, model) {
    lateinit var icon: ImageView
    lateinit var count: TextView

    override fun createView(parentView: ViewGroup): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        icon = ImageView(context).apply { setImageResource(R.drawable.aos_ic_collect) }
        count = TextView(context).apply { setTextColor(0xFFFFFFFF.toInt()) }
        addView(icon)
        addView(count)
    }

    override fun bindView() {
        // observeForever takes no lifecycle owner, so these observers stay attached until they are
        // removed.
        model.progressState.observeForever { ViewUtils.Holder.INSTANCE.setCountText(count, it) }
        model.loadingFlag.observeForever {
            icon.setImageResource(if (it) R.drawable.aos_ic_collected else R.drawable.aos_ic_collect)
        }
        view.setOnClickListener(object : ClickHandler() {
            // setValue notifies observers even when the value is the same, so every tap delivers a
            // new Unit.
            override fun doClick(view: View) = event.collectStateLiveData.setValue(Unit)
        })
    }
}
