package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.jallenia.tools.activity.WebViewActivity

/**
 * Shows the page's title in the screen's title bar.
 */
class PageWebChromeClient(private val activity: WebViewActivity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String?) {
        activity.titleView?.text = title
    }
}
