package unnamed

import android.app.Activity
import android.webkit.WebViewClient

/**
 * Keeps the links a page opens inside the page's own WebView.
 */
class PageWebViewClient(private val activity: Activity) : WebViewClient()
