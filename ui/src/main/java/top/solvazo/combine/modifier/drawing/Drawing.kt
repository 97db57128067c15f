/*
 * Drawing modifiers: border paints a drawable over its layer's rect before the inner content, and
 * clip limits all later drawing until its drawAfter pops the clip.
 */
package top.solvazo.combine.modifier.drawing

import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.paint.Canvas
import top.solvazo.combine.paint.Color
import top.solvazo.combine.paint.ColorDrawable
import top.solvazo.combine.paint.Drawable
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

/** Draws the drawable over this layer, behind what is inside it. */
fun Modifier.border(drawable: Drawable?) = drawable?.let {
    // A null drawable adds no element and returns the chain unchanged.
    then(object : Modifier.Element {
        override fun draw(canvas: Canvas, rect: IntRect) = drawable.draw(canvas, rect)
    })
} ?: this

fun Modifier.background(color: Color) = border(ColorDrawable(color))

/**
 * width and height are fractions of the layer's rect: 0.5 and 1 on a 100x20 rect clip to its left
 * 50x20.
 */
fun Modifier.clip(width: Float, height: Float) = then(object : Modifier.Element {
    override fun draw(canvas: Canvas, rect: IntRect) = canvas.pushClip(
        IntRect(rect.offset, IntSize((rect.size.width * width).toInt(), (rect.size.height * height).toInt()))
    )

    // Pairs with the push in draw; LayoutNode calls drawAfter after the children are drawn.
    override fun drawAfter(canvas: Canvas) = canvas.popClip()
})
