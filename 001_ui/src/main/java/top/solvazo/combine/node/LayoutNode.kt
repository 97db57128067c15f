package top.solvazo.combine.node

import top.solvazo.combine.Owner
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.layout.measure.Constraints
import top.solvazo.combine.layout.measure.Measurable
import top.solvazo.combine.layout.measure.MeasureScope
import top.solvazo.combine.layout.measure.Placeable
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.paint.Canvas
import top.solvazo.combine.paint.withTranslate
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

class LayoutNode : Measurable, Placeable {
    override var modifier: Modifier = Modifier
    internal var measurePolicy = BoxMeasurePolicy
    internal var renderer: NodeRenderer? = null

    /** Laid out by the owner over the whole screen, above the rest. */
    internal var overlay = false
    internal var owner: Owner? = null
    internal val children = mutableListOf<LayoutNode>()

    /** The size the measure policy gave, inside the modifiers. */
    var size = IntSize(0, 0)
        private set
    override var width = 0
    override var height = 0
    internal var anchor = IntRect(IntOffset.ZERO, size)
    private var position = IntOffset.ZERO
    private var screenOffset = IntOffset.ZERO
    private val rects = mutableListOf<IntRect>()
    private var contentRect = anchor

    override fun measure(constraints: Constraints): Placeable {
        val elements = modifier.elements
        val levels = elements.runningFold(constraints) { inner, element -> element.inner(inner) }
        val result = with(measurePolicy) { MeasureScope(this@LayoutNode).measure(children.filterNot { it.overlay }, levels.last()) }
        size = IntSize(result.width, result.height)
        val sizes = MutableList(elements.size + 1) { size }
        for (i in elements.indices.reversed()) sizes[i] = elements[i].outer(sizes[i + 1], levels[i])
        width = sizes[0].width.coerceIn(constraints.minWidth, constraints.maxWidth)
        height = sizes[0].height.coerceIn(constraints.minHeight, constraints.maxHeight)
        rects.clear()
        contentRect = elements.foldIndexed(IntRect(IntOffset.ZERO, IntSize(width, height))) { i, rect, element ->
            rects += rect
            element.innerRect(rect, sizes[i + 1])
        }
        result.placement()
        return this
    }

    override fun place(x: Int, y: Int) {
        position = IntOffset(x, y)
    }

    /** Sets screen offsets below, and collects the overlays met. */
    internal fun layoutScreen(offset: IntOffset, overlays: MutableList<LayoutNode>) {
        screenOffset = offset
        for (child in children) {
            if (child.overlay) {
                child.anchor = IntRect(offset, IntSize(width, height))
                overlays += child
            } else {
                child.layoutScreen(offset + contentRect.offset + child.position, overlays)
            }
        }
    }

    internal fun draw(canvas: Canvas): Unit = canvas.withTranslate(position.x, position.y) {
        modifier.elements.forEachIndexed { i, element -> element.draw(canvas, rects[i]) }
        withTranslate(contentRect.offset.x, contentRect.offset.y) {
            renderer?.run { RenderScope(canvas).render(this@LayoutNode) }
            children.forEach { if (!it.overlay) it.draw(canvas) }
        }
        modifier.elements.asReversed().forEach { it.drawAfter(canvas) }
    }

    /** Topmost children first, then each element here under the pointer. */
    internal fun dispatch(owner: Owner, event: PointerEvent): Boolean {
        if (children.asReversed().any { !it.overlay && it.dispatch(owner, event) }) return true
        var consumed = false
        modifier.elements.forEachIndexed { i, element ->
            val rect = IntRect(screenOffset + rects[i].offset, rects[i].size)
            if (event.position in rect && element.onPointerEvent(owner, this, rect, event)) consumed = true
        }
        return consumed
    }
}
