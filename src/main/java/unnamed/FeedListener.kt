package unnamed

/**
 * A feed ad's caller; no screen listens to a feed ad yet.
 */
interface FeedListener
