package top.solvazo.combine.modifier.pointer

import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.input.pointer.PointerEvent.Type.PRESS
import top.solvazo.combine.input.pointer.PointerEvent.Type.RELEASE
import top.solvazo.combine.input.pointer.PointerIcon
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.onPointerEvent
import top.solvazo.combine.node.LayoutNode
import top.solvazo.data.Offset

/** Takes presses inside, so that no node below gets them. */
fun Modifier.consumePress() = onPointerEvent { _, _, _, event -> event.type == PRESS }

/** When enabled, a release inside after a press inside calls onClick. */
internal fun Modifier.clickable(source: MutableInteractionSource, enabled: Boolean = true, onClick: () -> Unit) =
    onPointerEvent { owner, _, rect, event ->
        if (enabled && event.type == PRESS) {
            source.pressed = true
            owner.capture = {
                if (it.type == RELEASE) {
                    source.pressed = false
                    if (it.position in rect) onClick()
                }
            }
        }
        event.type == PRESS
    }

/**
 * From a press inside to the release, calls horizonal with the x moved since the last call and
 * the position relative to this layer, also outside it.
 */
fun Modifier.draggable(
    source: MutableInteractionSource? = null,
    cursor: PointerIcon? = null,
    horizonal: LayoutNode.(delta: Float, position: Offset) -> Unit,
) = onPointerEvent { owner, node, rect, event ->
    cursor?.let { owner.pointerIcon = it }
    var lastX = event.position.x
    fun drag(position: Offset) {
        node.horizonal(position.x - lastX, Offset(position.x - rect.offset.x, position.y - rect.offset.y))
        lastX = position.x
    }
    if (event.type == PRESS) {
        source?.pressed = true
        drag(event.position)
        owner.capture = {
            cursor?.let { owner.pointerIcon = it }
            if (it.type == RELEASE) source?.pressed = false else drag(it.position)
        }
    }
    event.type == PRESS
}
