package unnamed

/**
 * Base of the data-access objects that repositories build.
 */
open class BaseDao
