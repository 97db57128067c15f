/*
 * Layout modifiers: padding insets the content on every side, and offset shifts what lies inside
 * by fractions of the layer's size.
 */
package top.solvazo.combine.modifier.placement

import top.solvazo.combine.layout.measure.Constraints
import top.solvazo.combine.modifier.Modifier
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

/**
 * With padding 2, constraints shrink by 4 on each axis, a 30x10 content becomes 34x14, and the
 * content rect starts at (2, 2).
 */
fun Modifier.padding(padding: Int) = then(object : Modifier.Element {
    override fun inner(constraints: Constraints) = constraints.shrink(2 * padding)

    override fun outer(size: IntSize, constraints: Constraints) = IntSize(size.width + 2 * padding, size.height + 2 * padding)

    override fun innerRect(rect: IntRect, size: IntSize) = IntRect(rect.offset + IntOffset(padding, padding), size)
})

/**
 * Moves by x and y times the rect's size and keeps that size: x 1.5 on an 8-wide rect shifts 12
 * pixels right.
 */
fun Modifier.offset(x: Float = 0f, y: Float) = then(object : Modifier.Element {
    override fun innerRect(rect: IntRect, size: IntSize) =
        IntRect(rect.offset + IntOffset((rect.size.width * x).toInt(), (rect.size.height * y).toInt()), rect.size)
})
