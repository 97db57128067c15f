package top.solvazo.combine.widget.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import top.solvazo.combine.TestScreen
import top.solvazo.combine.input.pointer.PointerEvent.Type.MOVE
import top.solvazo.combine.input.pointer.PointerEvent.Type.PRESS
import top.solvazo.combine.input.pointer.PointerEvent.Type.RELEASE
import top.solvazo.combine.input.pointer.PointerIcon
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.placement.padding
import top.solvazo.combine.widget.layout.Row

// The slider spans x 10..310 and y 10..14; its handle is 8 wide, so progress = (x - 14) / 292.
class SliderTest {
    private fun TestScreen.drag(vararg xs: Int) {
        pointer(PRESS, xs.first(), 12)
        xs.forEach { pointer(MOVE, it, 12) }
        pointer(RELEASE, xs.last(), 12)
        settle()
    }

    @Test
    fun `a drag sets the value in range, clamped at both ends, and the handle is drawn there`() {
        var value by mutableStateOf(0f)
        val screen = TestScreen {
            Row(Modifier.padding(10)) {
                Slider(Modifier.weight(1f), range = 10f..20f, value = value, onValueChanged = { value = it })
            }
        }
        screen.pointer(PRESS, 160, 12)
        assertEquals(15f, value)
        screen.pointer(MOVE, 400, 12)
        assertEquals(20f, value)
        assertEquals(PointerIcon.ResizeHorizonal, screen.owner.pointerIcon)
        screen.pointer(RELEASE, 400, 12)
        screen.drag(160, -50)
        assertEquals(10f, value)
        screen.drag(160)
        // Focused handle around x 160, active track left of it, inactive right of it.
        assertEquals(0xff90c8ff.toInt(), screen.image.getRGB(160, 12))
        assertEquals(0xff3c82dc.toInt(), screen.image.getRGB(100, 12))
        assertEquals(0xff5a5a5a.toInt(), screen.image.getRGB(250, 12))
    }

    @Test
    fun `int slider rounds down and reaches the last value only at the end`() {
        var value by mutableStateOf(0)
        val screen = TestScreen {
            Row(Modifier.padding(10)) {
                IntSlider(Modifier.weight(1f), range = 0..10, value = value, onValueChanged = { value = it })
            }
        }
        screen.drag(185)
        assertEquals(5, value)
        screen.drag(305)
        assertEquals(9, value)
        screen.drag(306)
        assertEquals(10, value)
    }
}
