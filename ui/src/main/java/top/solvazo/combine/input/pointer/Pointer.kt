/*
 * Pointer input types; position is compared with screen rects, and scrollDelta defaults to 0 and
 * is read only for SCROLL events.
 */
package top.solvazo.combine.input.pointer

import top.solvazo.data.Offset

enum class PointerIcon { Default, ResizeHorizonal }

class PointerEvent(val type: Type, val position: Offset, val scrollDelta: Float = 0f) {
    enum class Type { PRESS, MOVE, RELEASE, SCROLL }
}
