/*
 * Sends pointer events to the example screen and checks the slider values in the shared example
 * state, the drag cursor and the pixels drawn around the handle.
 */
package top.solvazo.combine.widget.ui

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import top.solvazo.combine.input.pointer.PointerEvent.Type.MOVE
import top.solvazo.combine.input.pointer.PointerEvent.Type.PRESS
import top.solvazo.combine.input.pointer.PointerEvent.Type.RELEASE
import top.solvazo.combine.input.pointer.PointerIcon
import top.solvazo.example.ExampleHost
import top.solvazo.example.ExampleScreen
import top.solvazo.example.ExampleState

// On the example's sliders, at y 14 and 30, progress = (x - 16) / 288.
class SliderTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from a fresh state.
     */
    private val state = ExampleState()
    private val screen = ExampleHost { ExampleScreen(state) }

    @Test
    fun `a drag sets the value, clamped at both ends, and the handle is drawn there`() {
        screen.pointer(PRESS, 88, 14)
        // (88 - 16) / 288 = 0.25.
        assertEquals(0.25f, state.volume)
        screen.pointer(MOVE, -50, 14)
        assertEquals(0f, state.volume)
        assertEquals(PointerIcon.ResizeHorizonal, screen.owner.pointerIcon)
        screen.pointer(MOVE, 400, 14)
        assertEquals(1f, state.volume)
        screen.pointer(RELEASE, 400, 14)
        // Puts the handle back at x 88 before the pixels are sampled.
        screen.click(88, 14)
        // Samples pixels to the left of, on and to the right of the handle.
        assertEquals(listOf(0xff3c82dc, 0xff90c8ff, 0xff5a5a5a), listOf(50, 88, 150).map { screen.image.getRGB(it, 14).toUInt().toLong() })
    }

    @Test
    fun `int slider rounds down and reaches the last value only at the end`() {
        screen.click(185, 30)
        // (185 - 16) / 288 × 10 ≈ 5.87, which rounds down to 5.
        assertEquals(5, state.level)
        screen.click(303, 30)
        // 287 / 288 × 10 ≈ 9.97 still gives 9.
        assertEquals(9, state.level)
        screen.click(304, 30)
        // Progress reaches exactly 1 only at x 304.
        assertEquals(10, state.level)
    }
}
