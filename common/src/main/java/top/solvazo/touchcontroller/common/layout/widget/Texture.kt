/*
 * Lets layout code enqueue a texture that fills the context's area minus a padding, drawn later
 * when the queue replays.
 */
package top.solvazo.touchcontroller.common.layout.widget

import top.solvazo.combine.paint.Color
import top.solvazo.combine.paint.Colors
import top.solvazo.data.IntOffset
import top.solvazo.data.IntPadding
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize
import top.solvazo.touchcontroller.common.layout.Context

fun Context.Texture(texture: top.solvazo.combine.paint.Texture, color: Color = Colors.WHITE, padding: IntPadding = IntPadding(0, 0, 0, 0)) {
    // The rect is in the context's own coordinates and is computed now, so later size changes
    // don't affect it. For example, a 16 by 16 size with padding 4 on every side gives an 8 by 8
    // rect at (4, 4).
    val rect = IntRect(
        IntOffset(padding.left, padding.top),
        IntSize(size.width - padding.left - padding.right, size.height - padding.top - padding.bottom),
    )
    drawQueue.enqueue { it.drawTexture(texture, rect, color) }
}
