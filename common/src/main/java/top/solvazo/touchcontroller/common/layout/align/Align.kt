/*
 * Converts an offset measured from a window corner into one measured from the top left.
 */
package top.solvazo.touchcontroller.common.layout.align

import top.solvazo.data.IntOffset
import top.solvazo.data.IntSize

enum class Align {
    LEFT_TOP,
    LEFT_BOTTOM;

    fun alignOffset(windowSize: IntSize, size: IntSize, offset: IntOffset) = when (this) {
        LEFT_TOP -> offset
        // For example, a window height of 300, a size height of 16 and an offset y of 2 give y =
        // 282.
        LEFT_BOTTOM -> IntOffset(offset.x, windowSize.height - size.height - offset.y)
    }
}
