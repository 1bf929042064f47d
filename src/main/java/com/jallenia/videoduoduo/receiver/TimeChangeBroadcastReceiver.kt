/*
 * Forwards system time-tick and date-changed broadcasts to every listener held in
 * TimeChangeNotifier.listeners; a null intent or any other action matches no branch and is
 * ignored.
 */
package com.jallenia.videoduoduo.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import unnamed.TimeChangeNotifier

class TimeChangeBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_TIME_TICK -> {
                // The system sends ACTION_TIME_TICK once a minute, and each listener is called in
                // the list's iteration order.
                unnamed.TimeChangeNotifier.listeners.forEach { listener ->
                    listener.onTimeTick()
                }
            }
            Intent.ACTION_DATE_CHANGED -> {
                unnamed.TimeChangeNotifier.listeners.forEach { listener ->
                    listener.onDateChanged()
                }
            }
        }
    }
}
