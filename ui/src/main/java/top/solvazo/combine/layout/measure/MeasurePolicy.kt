/*
 * A MeasurePolicy measures and places a node's children inside a MeasureScope that LayoutNode
 * builds for each measure, and returns the node's content size.
 */
package top.solvazo.combine.layout.measure

import top.solvazo.combine.node.LayoutNode
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<LayoutNode>, constraints: Constraints): IntSize
}

class MeasureScope internal constructor(private val node: LayoutNode) {
    /** The parent's screen rect, for an overlay placed next to it. */
    val anchor: IntRect get() = node.anchor

    /**
     * Throws if the node has no owner yet, since the text size comes from the owner's canvas.
     */
    fun measureText(text: String) = node.owner!!.canvas.textSize(text)

    /**
     * Runs placement at once, so the children's place calls happen during this measure, before the
     * size is returned.
     */
    fun layout(width: Int, height: Int, placement: () -> Unit): IntSize {
        placement()
        return IntSize(width, height)
    }
}
