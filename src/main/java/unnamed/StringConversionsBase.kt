package unnamed

/**
 * The base of the text-conversion parts; kotlin.text's own multifile parts are package-private.
 */
open class StringConversionsBase

/**
 * Strings that Java's Float.valueOf accepts, after the pattern in Double.valueOf's documentation,
 * so that a conversion can answer null instead of throwing.
 */
val FloatValueRegex = run {
    val digits = "(\\p{Digit}+)"
    val hexDigits = "(\\p{XDigit}+)"
    val exponent = "[eE][+-]?$digits"
    val hex = "(0[xX]$hexDigits(\\.)?)|(0[xX]$hexDigits?(\\.)$hexDigits)"
    Regex("[\\x00-\\x20]*[+-]?(NaN|Infinity|((($digits(\\.)?($digits?)($exponent)?)|(\\.($digits)($exponent)?)|(($hex)[pP][+-]?$digits))[fFdD]?))[\\x00-\\x20]*")
}
