/*
 * A node of the UI tree: measure runs the modifier elements around the measure policy, draw paints
 * elements, renderer and children, and dispatch sends pointer events to children first, then to
 * the node's own elements. measure must run after any modifier change and before draw or dispatch,
 * because both index rects by element. draw records each node's screenOffset, which dispatch uses
 * for hit tests, and hands overlay children to the owner with an anchor instead of drawing them.
 */
package top.solvazo.combine.node

import top.solvazo.combine.Owner
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.layout.measure.Constraints
import top.solvazo.combine.layout.measure.MeasureScope
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.paint.Canvas
import top.solvazo.combine.paint.withTranslate
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

class LayoutNode {
    var modifier: Modifier = Modifier
    internal var measurePolicy = BoxMeasurePolicy
    internal var renderer: NodeRenderer? = null

    /** Laid out by the owner over the whole screen, above the rest. */
    internal var overlay = false
    internal var owner: Owner? = null
    internal val children = mutableListOf<LayoutNode>()

    /**
     * The measure policy's size, inside all modifiers; width and height are the outer size after
     * clamping to the constraints.
     */
    var size = IntSize(0, 0)
    var width = 0
    var height = 0
    /**
     * Set by the parent in draw for an overlay child: the parent's screen top-left with its width
     * and height.
     */
    internal var anchor = IntRect(IntOffset.ZERO, size)
    private var position = IntOffset.ZERO
    private var screenOffset = IntOffset.ZERO
    /**
     * rects[i] is the rect element i works in, in node coordinates; contentRect is where the
     * renderer and children go.
     */
    private val rects = mutableListOf<IntRect>()
    private var contentRect = anchor

    fun measure(constraints: Constraints): LayoutNode {
        val elements = modifier.elements
        // levels[0] is the incoming constraints and levels[i + 1] what element i passes inward.
        val levels = elements.runningFold(constraints) { outer, element -> element.inner(outer) }
        size = with(measurePolicy) { MeasureScope(this@LayoutNode).measure(children.filterNot { it.overlay }, levels.last()) }
        // Folds outward from the content size; after reversing, sizes[i] is element i's size and
        // the last entry is the policy's.
        val sizes = elements.indices.reversed().runningFold(size) { inner, i -> elements[i].outer(inner, levels[i]) }.reversed()
        width = sizes[0].width.coerceIn(constraints.minWidth, constraints.maxWidth)
        height = sizes[0].height.coerceIn(constraints.minHeight, constraints.maxHeight)
        rects.clear()
        // For clickable, border and padding(2) around 30x10 text, every rect is (0, 0, 34, 14)
        // until padding insets the content rect to (2, 2, 30, 10).
        contentRect = elements.foldIndexed(IntRect(IntOffset.ZERO, IntSize(width, height))) { i, rect, element ->
            rects += rect
            element.innerRect(rect, sizes[i + 1])
        }
        return this
    }

    /**
     * Only stores the offset within the parent's content rect; draw applies it.
     */
    fun place(x: Int, y: Int) {
        position = IntOffset(x, y)
    }

    /** Draws at screenOffset, and collects the overlays met for the owner. */
    internal fun draw(canvas: Canvas, screenOffset: IntOffset, overlays: MutableList<LayoutNode>): Unit =
        canvas.withTranslate(position.x, position.y) {
            // Recorded on every draw, so hit tests follow the last drawn frame.
            this@LayoutNode.screenOffset = screenOffset
            modifier.elements.forEachIndexed { i, element -> element.draw(canvas, rects[i]) }
            withTranslate(contentRect.offset.x, contentRect.offset.y) {
                renderer?.run { RenderScope(canvas).render(this@LayoutNode) }
                for (child in children) {
                    // A child's screen offset adds this content rect's offset and the child's
                    // placed position; overlays are skipped and collected with this node's screen
                    // rect as their anchor.
                    if (!child.overlay) child.draw(canvas, screenOffset + contentRect.offset + child.position, overlays)
                    else overlays += child.also { it.anchor = IntRect(screenOffset, IntSize(width, height)) }
                }
            }
            // Reverse order, so each drawAfter pops what its own draw pushed, innermost first.
            modifier.elements.asReversed().forEach { it.drawAfter(canvas) }
        }

    internal fun dispatch(owner: Owner, event: PointerEvent): Boolean {
        // Later children are drawn on top, so they are asked first; the first child that consumes
        // ends the search, and this node's elements never see the event.
        if (children.asReversed().any { !it.overlay && it.dispatch(owner, event) }) return true
        var consumed = false
        // Every element whose screen rect holds the point is called, even after one has consumed.
        modifier.elements.forEachIndexed { i, element ->
            val rect = IntRect(screenOffset + rects[i].offset, rects[i].size)
            if (event.position in rect && element.onPointerEvent(owner, this, rect, event)) consumed = true
        }
        return consumed
    }
}

fun interface NodeRenderer {
    fun RenderScope.render(node: LayoutNode)
}

class RenderScope(val canvas: Canvas)
