/*
 * Drives an example screen to check dialog behavior: hiding fades the dialog over frames, a press
 * inside keeps it and one outside dismisses it, and a value dialog keeps showing its last value
 * while it hides.
 */
package top.solvazo.combine.widget.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import top.solvazo.example.ExampleHost
import top.solvazo.example.ExampleScreen
import top.solvazo.example.ExampleState

class AlertDialogTest {
    @Test
    fun `dialog fades as it hides, and only a press outside its box dismisses it`() {
        val state = ExampleState()
        val screen = ExampleHost { ExampleScreen(state) }
        screen.click("Open dialog")
        // Alpha byte of the pixel at (0, 290), outside the dialog box, while it is fully shown.
        val shownScrim = screen.image.getRGB(0, 290) ushr 24
        state.dialog = false
        repeat(4) { screen.frame() }
        // Four frames into hiding, that alpha must lie between 1 and the shown one, not yet zero.
        assertTrue(screen.image.getRGB(0, 290) ushr 24 in 1 until shownScrim)
        state.dialog = true
        screen.settle()
        screen.click("Volume 50%, level 3")
        assertEquals(true, state.dialog)
        // A point outside the dialog box, so the press reaches the popup's dismiss handler.
        screen.click(5, 295)
        assertEquals(false, state.dialog)
    }

    @Test
    fun `value dialog shows while the value maps to non-null, and the last one while it hides`() {
        var value by mutableStateOf(0)
        val screen = ExampleHost { AlertDialog(value = value, valueTransformer = { it.takeIf { it > 0 } }) { Text("Value $it") } }
        value = 7
        screen.settle()
        assertTrue("Value 7" in screen.drawn)
        value = 0
        // Two frames into hiding, the last non-null value is still drawn; settle then clears
        // everything.
        repeat(2) { screen.frame() }
        assertTrue("Value 7" in screen.drawn)
        screen.settle()
        assertEquals(setOf<String>(), screen.drawn.keys)
    }
}
