/*
 * Integer and float geometry shared by layout, drawing and pointer input.
 */
package top.solvazo.data

data class IntOffset(val x: Int, val y: Int) {
    operator fun plus(other: IntOffset) = IntOffset(x + other.x, y + other.y)

    companion object {
        val ZERO = IntOffset(0, 0)
    }
}

data class Offset(val x: Float, val y: Float)

data class IntSize(val width: Int, val height: Int)

data class IntRect(val offset: IntOffset, val size: IntSize) {
    /**
     * Half-open: a rect at x 10 and width 20 holds x 29.9 but not 30, so touching rects never both
     * claim a point.
     */
    operator fun contains(position: Offset) = position.x >= offset.x && position.y >= offset.y &&
        position.x < offset.x + size.width && position.y < offset.y + size.height
}

data class IntPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
