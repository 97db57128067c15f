/*
 * Something that paints into a given rect and has a preferred size; ColorDrawable fills the whole
 * rect, whatever its size says.
 */
package top.solvazo.combine.paint

import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

interface Drawable {
    val size: IntSize

    fun draw(canvas: Canvas, rect: IntRect)
}

data class ColorDrawable(val color: Color, override val size: IntSize = IntSize(0, 0)) : Drawable {
    override fun draw(canvas: Canvas, rect: IntRect) = canvas.fillRect(rect, color)
}
