// Stand-in for the span library (me.gujun.android:span), which no registry here serves: its span(text) { } call.
package me.gujun.android.span

import unnamed.SpanBuilder

fun SpanBuilder.span(text: CharSequence, init: SpanBuilder.() -> Unit): SpanBuilder = append(text, init)
