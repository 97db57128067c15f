/*
 * On a press inside its rect, makes the source the owner's focused one and returns false, so the
 * press still reaches the other elements and handlers.
 */
package top.solvazo.combine.modifier.focus

import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.onPointerEvent

fun Modifier.focusable(source: MutableInteractionSource) = onPointerEvent { owner, _, _, event ->
    if (event.type == PointerEvent.Type.PRESS) owner.focused = source
    false
}
