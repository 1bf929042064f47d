/*
 * Shows the about screen with a version label taken from AppInfo.channelInfo; the back icon
 * finishes the activity.
 */
package com.jallenia.videoduoduo.ui.other.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.cssf.prizemoney.R
import com.jallenia.videoduoduo.config.AppInfo

/**
 * 关于我们: the app's name and version.
 */
class AboutUsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        // The label is a fixed prefix joined directly to channelInfo, with no separator.
        findViewById<TextView>(R.id.tv_about_version).text = "版本号" + AppInfo.channelInfo
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }
}
