/*
 * Vertical scrolling as one modifier element: it measures content with unbounded height, caps its
 * own height at the incoming maximum, shifts the content rect up by scroll and clips drawing to
 * its own rect. scroll and maxScroll are plain fields, so a wheel change shows once the node is
 * measured again.
 */
package top.solvazo.combine.modifier.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import top.solvazo.combine.Owner
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.layout.measure.Constraints
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.node.LayoutNode
import top.solvazo.combine.paint.Canvas
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize
import kotlin.math.max
import kotlin.math.min

/**
 * remember keeps one element per call site, so scroll survives recomposition.
 */
@Composable
fun Modifier.verticalScroll() = then(remember { VerticalScroll() })

/** Shows what fits of content of any height; the wheel scrolls it 12 a notch. */
private class VerticalScroll : Modifier.Element {
    private var scroll = 0
    private var maxScroll = 0

    override fun inner(constraints: Constraints) = constraints.copy(maxHeight = Int.MAX_VALUE)

    override fun outer(size: IntSize, constraints: Constraints) = IntSize(size.width, min(size.height, constraints.maxHeight))

    override fun innerRect(rect: IntRect, size: IntSize): IntRect {
        // Content 300 high in a 100-high layer gives maxScroll 200; content that fits gives 0.
        maxScroll = max(size.height - rect.size.height, 0)
        // Re-clamps after the content shrinks, so the content never sits above its last page.
        scroll = min(scroll, maxScroll)
        return IntRect(rect.offset + IntOffset(0, -scroll), size)
    }

    override fun draw(canvas: Canvas, rect: IntRect) = canvas.pushClip(rect)

    override fun drawAfter(canvas: Canvas) = canvas.popClip()

    override fun onPointerEvent(owner: Owner, node: LayoutNode, rect: IntRect, event: PointerEvent): Boolean {
        // A delta of -1 adds 12 to scroll, clamped to 0..maxScroll; every SCROLL inside the rect
        // is consumed, even at a limit.
        if (event.type == PointerEvent.Type.SCROLL) scroll = (scroll - event.scrollDelta.toInt() * 12).coerceIn(0, maxScroll)
        return event.type == PointerEvent.Type.SCROLL
    }
}
