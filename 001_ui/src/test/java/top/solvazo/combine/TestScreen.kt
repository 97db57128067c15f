package top.solvazo.combine

import androidx.compose.runtime.Composable
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.paint.Color
import top.solvazo.combine.paint.Texture
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize
import top.solvazo.data.Offset
import top.solvazo.stubs.ImageCanvas
import java.awt.image.BufferedImage

/** Drives an Owner as the host does, and keeps where each text and texture was drawn. */
class TestScreen(content: @Composable () -> Unit) {
    val owner = Owner(IntSize(320, 240), content)
    var image = BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB)
    val drawn = mutableMapOf<String, IntRect>()
    private var nanos = 0L

    init {
        settle()
    }

    fun frame(millis: Long = 16) {
        nanos += millis * 1_000_000
        image = BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB)
        drawn.clear()
        owner.render(RecordingCanvas(), nanos)
    }

    fun settle() = repeat(4) { frame(1000) }

    fun pointer(type: PointerEvent.Type, x: Number, y: Number) =
        owner.onPointerEvent(PointerEvent(type, Offset(x.toFloat(), y.toFloat())))

    fun click(x: Number, y: Number) {
        pointer(PointerEvent.Type.PRESS, x, y)
        pointer(PointerEvent.Type.RELEASE, x, y)
        settle()
    }

    fun click(name: String) = drawn.getValue(name).run { click(offset.x + size.width / 2, offset.y + size.height / 2) }

    private inner class RecordingCanvas : ImageCanvas(image) {
        private var origin = IntOffset.ZERO

        override fun translate(x: Int, y: Int) {
            super.translate(x, y)
            origin += IntOffset(x, y)
        }

        override fun drawText(offset: IntOffset, text: String, color: Color) {
            super.drawText(offset, text, color)
            drawn[text] = IntRect(origin + offset, textSize(text))
        }

        override fun drawTexture(texture: Texture, rect: IntRect, color: Color) {
            super.drawTexture(texture, rect, color)
            drawn[texture.path] = IntRect(origin + rect.offset, rect.size)
        }
    }
}
