/*
 * Rounds a Float to the nearest Int, ties upward; NaN throws.
 */
package math

import kotlin.math.roundToInt

object MathUtils {
    fun roundToInt(value: Float): Int = value.roundToInt()
}
