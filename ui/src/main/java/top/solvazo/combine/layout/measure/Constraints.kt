/*
 * Width and height bounds for measuring; loose drops both minimums, and shrink removes the same
 * amount from every bound, floored at zero.
 */
package top.solvazo.combine.layout.measure

import kotlin.math.max

data class Constraints(
    val minWidth: Int = 0,
    val maxWidth: Int = Int.MAX_VALUE,
    val minHeight: Int = 0,
    val maxHeight: Int = Int.MAX_VALUE,
) {
    fun loose() = copy(minWidth = 0, minHeight = 0)

    /**
     * Both axes shrink: shrink(4) on a 10..100 width gives 6..96.
     */
    fun shrink(by: Int) = Constraints(max(minWidth - by, 0), max(maxWidth - by, 0), max(minHeight - by, 0), max(maxHeight - by, 0))
}
