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

/** Content taller than the space it gets is cut to it, and the wheel scrolls it. */
@Composable
fun Modifier.verticalScroll() = then(remember { VerticalScroll() })

private class VerticalScroll : Modifier.Element {
    private var scroll = 0
    private var maxScroll = 0

    override fun inner(constraints: Constraints) = constraints.copy(maxHeight = Int.MAX_VALUE)

    override fun outer(size: IntSize, constraints: Constraints) =
        IntSize(size.width, size.height.coerceAtMost(constraints.maxHeight))

    override fun innerRect(rect: IntRect, size: IntSize): IntRect {
        maxScroll = (size.height - rect.size.height).coerceAtLeast(0)
        scroll = scroll.coerceIn(0, maxScroll)
        return IntRect(rect.offset + IntOffset(0, -scroll), size)
    }

    override fun draw(canvas: Canvas, rect: IntRect) = canvas.pushClip(rect)

    override fun drawAfter(canvas: Canvas) = canvas.popClip()

    override fun onPointerEvent(owner: Owner, node: LayoutNode, rect: IntRect, event: PointerEvent): Boolean {
        if (event.type != PointerEvent.Type.SCROLL) return false
        scroll = (scroll - (event.scrollDelta * SCROLL_STEP).toInt()).coerceIn(0, maxScroll)
        return true
    }
}

private const val SCROLL_STEP = 12
