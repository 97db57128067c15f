/*
 * A Modifier is an ordered list of elements that LayoutNode walks to narrow constraints, grow
 * sizes, inset rects, draw and take pointer events. Each hook defaults to passing its input
 * through, so an element overrides only what it changes. then concatenates, so the receiver's
 * elements stay outside the argument's.
 */
package top.solvazo.combine.modifier

import top.solvazo.combine.Owner
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.layout.measure.Constraints
import top.solvazo.combine.node.LayoutNode
import top.solvazo.combine.paint.Canvas
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

/** Elements, outermost first; the companion is the empty chain. */
open class Modifier internal constructor(internal val elements: List<Element>) {
    infix fun then(other: Modifier) = Modifier(elements + other.elements)

    internal infix fun then(element: Element) = Modifier(elements + element)

    interface Element {
        // Constraints handed to whatever lies inside this element.
        fun inner(constraints: Constraints) = constraints

        // Turns the inner size into this element's own size, given the constraints this element
        // received.
        fun outer(size: IntSize, constraints: Constraints) = size

        // The rect for what lies inside, from this element's rect and the inner size.
        fun innerRect(rect: IntRect, size: IntSize) = rect

        fun draw(canvas: Canvas, rect: IntRect) {}

        // Runs after the children are drawn, in reverse element order, so it can undo what draw
        // set up.
        fun drawAfter(canvas: Canvas) {}

        /** Gets the events inside its screen rect; true consumes one. */
        fun onPointerEvent(owner: Owner, node: LayoutNode, rect: IntRect, event: PointerEvent) = false
    }

    /**
     * Modifier on its own names this empty chain, the start of every call chain such as
     * Modifier.padding(2).
     */
    companion object : Modifier(emptyList())
}

internal fun Modifier.onPointerEvent(handler: (Owner, LayoutNode, IntRect, PointerEvent) -> Boolean) =
    then(object : Modifier.Element {
        override fun onPointerEvent(owner: Owner, node: LayoutNode, rect: IntRect, event: PointerEvent) =
            handler(owner, node, rect, event)
    })
