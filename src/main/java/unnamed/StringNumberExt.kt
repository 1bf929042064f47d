/*
 * Companion String.toFloatOrNull parses only when FloatValueRegex matches, returning null
 * otherwise or on a NumberFormatException.
 */
package unnamed

open class StringNumberExt : StringConversionsBase() {
    companion object {
        @JvmStatic
        fun String.toFloatOrNull(): Float? {
            return try {
                if (FloatValueRegex.matches(this)) this.toFloat() else null
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}
