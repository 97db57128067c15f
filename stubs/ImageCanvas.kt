// Stand-in for the game's renderer, which is not part of this project: draws into a BufferedImage,
// with textures read from the classpath and text in DejaVu Sans, a font this machine has.
package top.solvazo.stubs

import top.solvazo.combine.paint.Canvas
import top.solvazo.combine.paint.Color
import top.solvazo.combine.paint.Texture
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize
import java.awt.Font
import java.awt.Shape
import java.awt.image.BufferedImage
import java.awt.image.RescaleOp
import javax.imageio.ImageIO

open class ImageCanvas(image: BufferedImage) : Canvas {
    private val graphics = image.createGraphics().apply { font = Font("DejaVu Sans", Font.PLAIN, 9) }
    private val clips = ArrayDeque<Shape?>()

    override fun fillRect(rect: IntRect, color: Color) {
        graphics.color = java.awt.Color(color.toArgb(), true)
        graphics.fillRect(rect.offset.x, rect.offset.y, rect.size.width, rect.size.height)
    }

    override fun drawTexture(texture: Texture, rect: IntRect, color: Color) {
        val source = ImageIO.read(javaClass.classLoader.getResource(texture.path))
        val tinted = RescaleOp(floatArrayOf(color.r, color.g, color.b, color.a), FloatArray(4), null).filter(source, null)
        graphics.drawImage(tinted, rect.offset.x, rect.offset.y, rect.size.width, rect.size.height, null)
    }

    override fun drawText(offset: IntOffset, text: String, color: Color) {
        graphics.color = java.awt.Color(color.toArgb(), true)
        graphics.drawString(text, offset.x, offset.y + graphics.fontMetrics.ascent)
    }

    override fun textSize(text: String) = IntSize(graphics.fontMetrics.stringWidth(text), graphics.fontMetrics.height)

    override fun translate(x: Int, y: Int) = graphics.translate(x, y)

    override fun pushClip(rect: IntRect) {
        clips.addLast(graphics.clip)
        graphics.clipRect(rect.offset.x, rect.offset.y, rect.size.width, rect.size.height)
    }

    override fun popClip() {
        graphics.clip = clips.removeLast()
    }
}
