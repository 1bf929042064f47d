/*
 * Open subclass of PlaceholderRoot that declares no members of its own.
 */
package unnamed

open class PlaceholderBase : PlaceholderRoot()
