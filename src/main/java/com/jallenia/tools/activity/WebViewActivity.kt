/*
 * Shows one web page in an activity with an immersive title bar. The companion starters put the
 * address in the "url" extra. initView reads it, loads it into the FixedWebView, accepts
 * third-party cookies, adds the API 26 settings and wires the close icon. It then calls
 * initWebView, which wires the back button and sets zoom, JavaScript, storage, cache and
 * mixed-content options plus the page and chrome clients.
 */
package com.jallenia.tools.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.widget.ImageView
import android.widget.TextView

import com.jallenia.tools.R
import com.jallenia.tools.base.BaseLibActivity
import com.jallenia.tools.base.BaseViewModel
import com.jallenia.tools.model.WebViewEnum
import com.jallenia.tools.view.FixedWebView
import com.gyf.immersionbar.ImmersionBar

import unnamed.ActivityClickListener
import unnamed.IndexedClickListener
import unnamed.PageWebChromeClient
import unnamed.PageWebViewClient
import unnamed.WebSettingsApi26

class WebViewActivity : BaseLibActivity<BaseViewModel<*>>() {
     /**
      * Holds the address taken from the intent and stays null until initView finds a "url" extra.
      */
     var url:String? = null
    private var webView: FixedWebView? =null
    override fun getLayoutId(): Int {
        return R.layout.layout_webview_sg
    }

    override fun initView(){
        var nImmersionBar= ImmersionBar.with(this)
        nImmersionBar.titleBar(findViewById<View>(R.id.rl_title))
        nImmersionBar.init()

        webView=findViewById<FixedWebView>(R.id.fixedWebView)
        try {
            // getStringExtra gives null when the extra is absent, and let then leaves url
            // unchanged.
            intent.getStringExtra("url")?.let {
                url=it
            }

        }catch (e:Exception){

        }
        // Requires a "url" extra, because without one url is still null and !! throws. Both
        // companion starters always supply it.
        webView?.loadUrl(url!!)

        val apiVersion = Build.VERSION.SDK_INT

        val cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // WebSettingsApi26 is applied only on Android 8.0 (API 26) and later.
        if (apiVersion >= Build.VERSION_CODES.O) {
            webView?.settings?.let { WebSettingsApi26.configure(it) }
        }

        findViewById<ImageView>(R.id.iv_web_close)?.setOnClickListener(IndexedClickListener(9, this))

        initWebView()
    }

    override fun getViewModelClass(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initDataObserver() {

    }

    var backButton:ImageView? =null
    var titleView:TextView? =null

    private fun initWebView() {
        // These casts throw if the layout lacks either view, so R.layout.layout_webview_sg must
        // contain both ids.
        backButton = findViewById<View>(R.id.iv_sgad_back) as ImageView
        titleView = findViewById<View>(R.id.tv_sgad_title) as TextView

        backButton?.setOnClickListener(ActivityClickListener(this, 6))
        webView?.apply {
            requestFocusFromTouch()
            settings.run {
                setSupportZoom(true)
                setTextZoom(100)
                builtInZoomControls = true
                displayZoomControls = false
                //support java script
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                supportMultipleWindows()
                setSupportMultipleWindows(false)
                setAllowFileAccess(false)
                setNeedInitialFocus(true)
                loadsImagesAutomatically = true
                //support database
                databaseEnabled = true
                domStorageEnabled = true
                //set cache mode
                cacheMode = WebSettings.LOAD_DEFAULT
                // setLayerType is a View method, so inside settings.run it resolves to the WebView
                // from the outer apply, not to the settings.
                apply {
                    setLayerType(View.LAYER_TYPE_NONE, null)
                }
                // Compatibility mode lets an https page load some http content as the WebView
                // decides, instead of blocking all of it.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            webViewClient = PageWebViewClient(this@WebViewActivity)
            webChromeClient = PageWebChromeClient(this@WebViewActivity)
        }
    }

    companion object {
        val DEFAULT_VALUE=0

        /**
         * Maps each WebViewEnum constant to a fixed address. The when is an expression, so a new
         * constant will not compile until it gets a branch here.
         */
        fun startActivity(context: Context, webViewEnum: WebViewEnum) {
            val intent = Intent(context, WebViewActivity::class.java)


                //天气预报
                val url =  when (webViewEnum) {
                    WebViewEnum.TEMPERATURE -> {
                        "https://waptianqi.2345.com/h5/rank/index.html?source=temperature"
                    }
                    WebViewEnum.AIR -> {
                        "https://waptianqi.2345.com/h5/rank/index.html?source=air"
                    }
                    WebViewEnum.TYPHOON -> {
                        //台风
                        "http://typhoon.nmc.cn/mobile.html"
                    }
                };
                intent.putExtra("url", url);

            context.startActivity(intent)
        }

        /**
         * Passes the given address through unchanged, for pages not covered by WebViewEnum.
         */
        fun startActivity(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url);
            context.startActivity(intent)
        }
    }
}
