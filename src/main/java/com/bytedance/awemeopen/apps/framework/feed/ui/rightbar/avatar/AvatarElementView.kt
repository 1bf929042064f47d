/*
 * Creates the avatar image view and, on a follow, animates it up to 1.2 times its size over 200 ms
 * with a listener attached to the animation.
 */
package com.bytedance.awemeopen.apps.framework.feed.ui.rightbar.avatar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.awemeopen.AvatarAnimationListener
import com.bytedance.awemeopen.AvatarElementEvent
import com.bytedance.awemeopen.ElementModel
import com.bytedance.awemeopen.ElementView
import com.bytedance.awemeopen.R

/** The author's avatar; following the author plays a pulse whose end the element is told of. */
class AvatarElementView(context: Context, event: AvatarElementEvent, model: ElementModel) :
    ElementView<AvatarElementEvent, ElementModel>(context, event, model) {
    override fun createView(parentView: ViewGroup): View = ImageView(context).apply { setImageResource(R.drawable.aos_ic_avatar) }

    fun playFollowAnimation() {
        // Nothing in this method scales the view back to 1; the animation only grows it.
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).setListener(AvatarAnimationListener(this)).start()
    }
}
