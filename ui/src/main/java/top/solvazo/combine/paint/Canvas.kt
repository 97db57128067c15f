/*
 * The surface widgets paint on: fills, textures, text and text measuring, with a translate and a
 * clip stack. withTranslate shifts the origin for its block and shifts it back after, so nested
 * layers add up their offsets.
 */
package top.solvazo.combine.paint

import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

/** The host's renderer; coordinates are pixels after the current translate. */
interface Canvas {
    fun fillRect(rect: IntRect, color: Color)

    fun drawTexture(texture: Texture, rect: IntRect, color: Color = Colors.WHITE)

    fun drawText(offset: IntOffset, text: String, color: Color)

    fun textSize(text: String): IntSize

    fun translate(x: Int, y: Int)

    fun pushClip(rect: IntRect)

    fun popClip()
}

inline fun Canvas.withTranslate(x: Int, y: Int, block: Canvas.() -> Unit) {
    translate(x, y)
    block()
    translate(-x, -y)
}
