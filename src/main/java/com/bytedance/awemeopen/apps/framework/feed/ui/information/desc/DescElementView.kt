/*
 * Builds a white TextView for the description and binds it to three model signals: new description
 * info sets the text, a stop folds it back to two lines, and a release empties it.
 */
package com.bytedance.awemeopen.apps.framework.feed.ui.information.desc

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bytedance.awemeopen.ClickableSpanMovementMethod
import com.bytedance.awemeopen.DescElementModel
import com.bytedance.awemeopen.DescElementState
import com.bytedance.awemeopen.ElementView

/**
 * The description: two lines until tapped, then all of it; its links click. Stopping folds it
 * again and releasing clears it.
 */
class DescElementView(context: Context, event: DescElementState, model: DescElementModel) :
    ElementView<DescElementState, DescElementModel>(context, event, model) {
    lateinit var textView: TextView

    override fun createView(parentView: ViewGroup): View = TextView(context).apply {
        textView = this
        setTextColor(0xFFFFFFFF.toInt())
        maxLines = FOLDED_LINES
        movementMethod = ClickableSpanMovementMethod.INSTANCE
        // A tap at the folded count lifts the limit, and at any other count folds back to two, so
        // after a stop the next tap expands.
        setOnClickListener { maxLines = if (maxLines == FOLDED_LINES) Int.MAX_VALUE else FOLDED_LINES }
    }

    override fun bindView() {
        // Null description info leaves the view with no text.
        model.descInfo.observe(Observer { textView.text = it?.desc })
        model.stopSignal.observe(Observer { textView.maxLines = FOLDED_LINES })
        model.releaseSignal.observe(Observer { textView.text = "" })
    }

    companion object {
        const val FOLDED_LINES = 2
    }
}
