package unnamed

/**
 * Carries a feed ad's caller to the ad SDK.
 */
class FeedAdapter(val listener: FeedListener?)
