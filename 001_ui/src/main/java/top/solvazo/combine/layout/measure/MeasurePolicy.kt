package top.solvazo.combine.layout.measure

import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.node.LayoutNode
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

fun interface MeasurePolicy {
    fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult
}

interface Measurable {
    val modifier: Modifier

    fun measure(constraints: Constraints): Placeable
}

interface Placeable {
    val width: Int
    val height: Int

    fun place(x: Int, y: Int)
}

class MeasureResult(val width: Int, val height: Int, val placement: () -> Unit)

class MeasureScope internal constructor(private val node: LayoutNode) {
    /** The parent's screen rect, for an overlay placed next to it. */
    val anchor: IntRect get() = node.anchor

    fun measureText(text: String): IntSize = node.owner!!.canvas.textSize(text)

    fun layout(width: Int, height: Int, placement: () -> Unit) = MeasureResult(width, height, placement)
}
