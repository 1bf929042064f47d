package unnamed

import com.jallenia.videoduoduo.util.MMKVUtil

/**
 * How long the app has been used: MMKV "total_use_time" holds the recorded milliseconds, and the
 * time since startTime is not recorded yet.
 */
object UseTimeRecorder {
    var startTime = System.currentTimeMillis()

    /** Adds the time since startTime to the total and starts counting again from now. */
    fun record() {
        val now = System.currentTimeMillis()
        MMKVUtil.put("total_use_time", (MMKVUtil.get("total_use_time", 0L) as Long) + now - startTime)
        startTime = now
    }
}
