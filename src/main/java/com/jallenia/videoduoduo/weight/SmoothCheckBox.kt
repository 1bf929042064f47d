package com.jallenia.videoduoduo.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box that tells a listener when it becomes checked or unchecked.
 */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatCheckBox(context, attrs) {

    interface CheckedChangeListener {
        fun onChecked()
        fun onUnchecked()
    }

    fun setOnCheckedChangeListener(listener: CheckedChangeListener) {
        setOnCheckedChangeListener { _, checked -> if (checked) listener.onChecked() else listener.onUnchecked() }
    }
}
