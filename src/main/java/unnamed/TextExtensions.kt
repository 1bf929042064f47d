/*
 * Open subclass of StringNumberExt that declares no members of its own.
 */
package unnamed

open class TextExtensions : StringNumberExt()
