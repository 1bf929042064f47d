/*
 * Styles a clickable span in a fixed color. Each tap fetches the withdrawal agreement URL and
 * opens WebViewActivity with it under the "url" extra, but only when the fetch reports success;
 * otherwise the tap does nothing.
 */
package com.jallenia.videoduoduo.dialog

import android.content.Intent
import android.graphics.Color
import com.jallenia.tools.activity.WebViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.SpanBuilder

internal class AgreementSpanStyle(private val dialog: CertificationDialog) : (SpanBuilder) -> Unit {
    override fun invoke(spanBuilder: SpanBuilder) {
        spanBuilder.foregroundColor = Color.parseColor("#6B88FF")
        // Each tap launches its own coroutine on Dispatchers.IO, so the callback and startActivity
        // run on that dispatcher.
        spanBuilder.onClick = {
            val intent = Intent(dialog.activity, WebViewActivity::class.java)
            val googleCallback: (Boolean, String) -> Unit = { googleSuccess, googleUrl ->
                if (googleSuccess) {
                    intent.putExtra("url", googleUrl)
                    dialog.activity?.startActivity(intent)
                }
            }
            CoroutineScope(Dispatchers.IO).launch {
                dialog.getWithdrawAgreementUrl(googleCallback)
            }
        }
    }
}
