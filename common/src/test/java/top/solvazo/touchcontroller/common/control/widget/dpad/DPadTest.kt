/*
 * Draws D-pad buttons and draw callbacks into a 320 by 300 ARGB image and compares single pixels
 * against expected values. drawDPadButtons places the buttons at (270, 250), so the coordinates
 * below are absolute.
 */
package top.solvazo.touchcontroller.common.control.widget.dpad

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import top.solvazo.combine.paint.Colors
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize
import top.solvazo.example.drawDPadButtons
import top.solvazo.stubs.ImageCanvas
import top.solvazo.touchcontroller.common.layout.queue.DrawQueue
import java.awt.image.BufferedImage

class DPadTest {
    private fun pixels(draw: (ImageCanvas) -> Unit, vararg at: Pair<Int, Int>) =
        BufferedImage(320, 300, BufferedImage.TYPE_INT_ARGB).let { image ->
            draw(ImageCanvas(image))
            // getRGB returns signed ints; toUInt lets them compare with unsigned literals, where
            // 0u means nothing was drawn there.
            at.map { (x, y) -> image.getRGB(x, y).toUInt() }
        }

    // Forward: an up right triangle at x 272..288, y 272..288; backward: a down right one at y 252..268.
    @Test
    fun `classic buttons show the plain texture, tinted when pressed, others padded and active when pressed`() {
        fun dpad(classic: Boolean, clicked: Boolean, vararg at: Pair<Int, Int>) = pixels({ drawDPadButtons(it, classic, clicked) }, *at)
        assertEquals(listOf(0xffc0c0c0u, 0xffc0c0c0u, 0u), dpad(true, false, 286 to 273, 286 to 266, 286 to 253))
        // Pressed classic buttons keep their shape but come out in a different tint from unpressed
        // ones.
        assertEquals(listOf(0xff808080u, 0xff808080u), dpad(true, true, 286 to 273, 286 to 266))
        // Without the classic trigger, the padded texture no longer reaches (286, 273), while
        // (283, 277) inside it is covered.
        assertEquals(listOf(0u, 0xffc0c0c0u), dpad(false, false, 286 to 273, 283 to 277))
        assertEquals(listOf(0xff40c040u, 0xff40c040u), dpad(false, true, 283 to 277, 283 to 263))
    }

    @Test
    fun `draw callbacks replay their queue shifted by the offset, then undo it`() {
        val dot = DrawQueue().apply { enqueue { it.fillRect(IntRect(IntOffset.ZERO, IntSize(1, 1)), Colors.WHITE) } }
        // Each callback must shift drawing by (10, 20) so the dot lands there. It must then undo
        // the shift so the following dot.draw hits (0, 0). The blank (1, 1) shows that the dot
        // stays one pixel.
        listOf(
            DPadRightForwardDraw(dot, IntOffset(10, 20)), DPadWithRectDraw1(dot, 10, 20), DPadWithRectDraw2(dot, 10, 20),
            DPadWithRectDraw3(dot, 10, 20), DPadWithRectDraw4(dot, 10, 20), DPadWithRectDraw5(dot, 10, 20),
            DPadWithRectDraw6(dot, 10, 20),
        ).forEach { callback ->
            assertEquals(listOf(0xffffffffu, 0xffffffffu, 0u), pixels({ callback(it); dot.draw(it) }, 10 to 20, 0 to 0, 1 to 1))
        }
    }
}
