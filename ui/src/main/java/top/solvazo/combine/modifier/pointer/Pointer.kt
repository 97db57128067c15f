/*
 * Pointer modifiers built on onPointerEvent. Each returns true for PRESS, which keeps the press
 * from parents and earlier siblings; clickable and draggable then follow the gesture through a
 * handler stored in owner.capture, which gets the later events.
 */
package top.solvazo.combine.modifier.pointer

import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.input.pointer.PointerEvent.Type.PRESS
import top.solvazo.combine.input.pointer.PointerEvent.Type.RELEASE
import top.solvazo.combine.input.pointer.PointerIcon
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.onPointerEvent
import top.solvazo.combine.node.LayoutNode
import top.solvazo.data.Offset

fun Modifier.consumePress() = onPointerEvent { _, _, _, event -> event.type == PRESS }

/**
 * The press is consumed even when disabled, so nothing behind a disabled control sees it.
 */
internal fun Modifier.clickable(source: MutableInteractionSource, enabled: Boolean = true, onClick: () -> Unit) =
    onPointerEvent { owner, _, rect, event ->
        if (enabled && event.type == PRESS) {
            source.pressed = true
            owner.capture = {
                if (it.type == RELEASE) {
                    source.pressed = false
                    // rect is the screen rect captured at the press, so a release outside it only
                    // clears pressed.
                    if (it.position in rect) onClick()
                }
            }
        }
        event.type == PRESS
    }

/** Up to the release after a press inside, horizonal gets the x moved and the position in this layer. */
fun Modifier.draggable(
    source: MutableInteractionSource,
    cursor: PointerIcon,
    horizonal: LayoutNode.(delta: Float, position: Offset) -> Unit,
) = onPointerEvent { owner, node, rect, event ->
    owner.pointerIcon = cursor
    // lastX is local to this call and the capture handler closes over it: the press itself reports
    // delta 0, and a press at x 100 then a move to 103 reports 3.
    var lastX = event.position.x
    fun drag(position: Offset) {
        node.horizonal(position.x - lastX, Offset(position.x - rect.offset.x, position.y - rect.offset.y))
        lastX = position.x
    }
    if (event.type == PRESS) {
        source.pressed = true
        drag(event.position)
        // The icon is set on every event inside the rect and on every captured one; a RELEASE only
        // clears pressed, with no last drag.
        owner.capture = {
            owner.pointerIcon = cursor
            if (it.type == RELEASE) source.pressed = false else drag(it.position)
        }
    }
    event.type == PRESS
}
