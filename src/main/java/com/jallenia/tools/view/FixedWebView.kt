package com.jallenia.tools.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The WebView that the tools module's pages show in.
 */
class FixedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
