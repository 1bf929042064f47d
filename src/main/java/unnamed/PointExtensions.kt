package unnamed

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * Points kept to this many significant digits, rounded half up: 1734.scalePoint(6) stays 1734,
 * 1234567.scalePoint(4) is 1235000.
 */
fun Int.scalePoint(digits: Int): Int = BigDecimal(this).round(MathContext(digits, RoundingMode.HALF_UP)).toInt()
