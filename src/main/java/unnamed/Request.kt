package unnamed

/**
 * What a start-up chain works on; its steps need nothing from it.
 */
class Request
