package unnamed

/**
 * Told when a full-screen video ad loads, shows and closes.
 */
interface FullVideoAdListener {
    fun onFullVideoAdLoad()
    fun onFullVideoAdShow()
    fun onFullVideoAdClosed()
}
