package top.solvazo.combine.paint

import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

/** What the host's renderer offers; coordinates are pixels after the current translate. */
interface Canvas {
    fun fillRect(rect: IntRect, color: Color)

    fun drawTexture(texture: Texture, rect: IntRect, color: Color = Colors.WHITE)

    fun drawText(offset: IntOffset, text: String, color: Color)

    fun textSize(text: String): IntSize

    fun translate(x: Int, y: Int)

    /** Limits drawing to rect, inside the clip before it, until popClip. */
    fun pushClip(rect: IntRect)

    fun popClip()
}

inline fun Canvas.withTranslate(x: Int, y: Int, block: Canvas.() -> Unit) {
    translate(x, y)
    try {
        block()
    } finally {
        translate(-x, -y)
    }
}
