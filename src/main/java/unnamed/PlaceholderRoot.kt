package unnamed

/**
 * The root of the placeholder classes; it holds nothing.
 */
open class PlaceholderRoot
