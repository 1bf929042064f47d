package unnamed

/**
 * The channel read from the installed APK, cached by AppInfo.loadChannelFromApk.
 */
object ClassResolver {
    var cachedChannel: String? = null
}
