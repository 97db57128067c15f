package top.solvazo.combine.widget.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import top.solvazo.combine.TestScreen

class AlertDialogTest {
    @Test
    fun `dialog fades in, a press inside keeps it and one outside dismisses it`() {
        var visible by mutableStateOf(false)
        var dismissed = 0
        val screen = TestScreen {
            Text("Below")
            AlertDialog(visible = visible, onDismissRequest = { dismissed++ }) { Text("Body") }
        }
        assertFalse("Body" in screen.drawn)
        visible = true
        repeat(4) { screen.frame() }
        val fadingScrim = screen.image.getRGB(300, 230) ushr 24
        screen.settle()
        assertTrue(fadingScrim in 1 until (screen.image.getRGB(300, 230) ushr 24))
        assertTrue("Alert Dialog" in screen.drawn)
        screen.click("Body")
        assertEquals(0, dismissed)
        screen.click("Below")
        assertEquals(1, dismissed)
        visible = false
        screen.settle()
        assertFalse("Body" in screen.drawn)
    }

    @Test
    fun `value dialog shows while the value maps to non-null and keeps the last one while it hides`() {
        var value by mutableStateOf(0)
        val screen = TestScreen {
            AlertDialog(value = value, valueTransformer = { it.takeIf { it > 0 } }) { Text("Value $it") }
        }
        assertTrue(screen.drawn.isEmpty())
        value = 7
        screen.settle()
        assertTrue("Value 7" in screen.drawn)
        value = 0
        repeat(2) { screen.frame() }
        assertTrue("Value 7" in screen.drawn)
        screen.settle()
        assertTrue(screen.drawn.isEmpty())
    }
}
