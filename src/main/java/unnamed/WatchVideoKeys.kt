package unnamed

/**
 * MMKV keys of the daily short-video counters.
 */
object WatchVideoKeys {
    fun todayWatchCountKey() = "today_watch_short_video_num"
}
