// Plays the game for these libraries, saving each settled frame as a PNG in the folder argument.
package top.solvazo.example

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.json.Json
import top.solvazo.combine.Owner
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.item.data.Item
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.placement.padding
import top.solvazo.combine.paint.Color
import top.solvazo.combine.widget.layout.Column
import top.solvazo.combine.widget.layout.Row
import top.solvazo.combine.widget.ui.AlertDialog
import top.solvazo.combine.widget.ui.IconButton
import top.solvazo.combine.widget.ui.IntSlider
import top.solvazo.combine.widget.ui.Slider
import top.solvazo.combine.widget.ui.Text
import top.solvazo.data.IntOffset
import top.solvazo.data.IntPadding
import top.solvazo.data.IntSize
import top.solvazo.data.Offset
import top.solvazo.stubs.ImageCanvas
import top.solvazo.touchcontroller.common.config.condition.LayerConditions
import top.solvazo.touchcontroller.common.config.condition.input.LayerConditionInput
import top.solvazo.touchcontroller.common.config.preset.builtin.key.BuiltinPresetKey
import top.solvazo.touchcontroller.common.control.CustomWidget
import top.solvazo.touchcontroller.common.control.GameActionTypeRow
import top.solvazo.touchcontroller.common.control.PlayerActionTypeRow
import top.solvazo.touchcontroller.common.control.action.GameActions
import top.solvazo.touchcontroller.common.control.action.WidgetTriggerAction
import top.solvazo.touchcontroller.common.control.widget.dpad.DPad
import top.solvazo.touchcontroller.common.control.widget.dpad.DPadRightBackwardButton
import top.solvazo.touchcontroller.common.control.widget.dpad.DPadRightForwardButton
import top.solvazo.touchcontroller.common.layout.Context
import top.solvazo.touchcontroller.common.layout.queue.DrawQueue
import top.solvazo.touchcontroller.common.ui.component.ButtonInteractionKeyOption
import top.solvazo.touchcontroller.common.ui.component.MovementKeyOptions
import top.solvazo.touchcontroller.common.ui.component.SprintKeyOption
import top.solvazo.touchcontroller.common.ui.component.TouchGestureKeyOption
import top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.model.CustomControlLayoutTabModel
import top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.state.CustomControlLayoutTabState
import top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.widgets.WidgetsTabSideBar
import top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.widgets.model.WidgetsTabModel
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Plays the game's part for one screen, and notes the middle of each text drawn. */
class ExampleHost(content: @Composable () -> Unit) {
    /**
     * Owner lays out content on a fixed 320 by 300 screen, the same size as image.
     */
    val owner = Owner(IntSize(320, 300), content)
    /**
     * A fresh transparent image is made each frame, so it only ever holds the last render.
     */
    var image = BufferedImage(320, 300, BufferedImage.TYPE_INT_ARGB)
    /**
     * Maps each text drawn in the last frame to its middle point in screen pixels. A text drawn
     * twice keeps its later position. getValue throws NoSuchElementException for a label that
     * wasn't drawn.
     */
    val drawn = mutableMapOf<String, IntOffset>()
    /**
     * A fake frame clock in nanoseconds, advanced by every frame so animations and frame waits see
     * time pass.
     */
    private var nanos = 0L
    /**
     * Runs after each settle; main uses it to save one PNG per settled state.
     */
    var onSettled = {}

    init {
        // Settling at construction fills drawn, so labels can be looked up before any click.
        settle()
    }

    fun frame(millis: Long = 16) {
        // For example, frame(1000) adds 1_000_000_000 nanoseconds, which is one second.
        nanos += millis * 1_000_000
        image = BufferedImage(320, 300, BufferedImage.TYPE_INT_ARGB)
        drawn.clear()
        // The wrapper tracks the total translation, because drawText only receives offsets
        // relative to the current origin.
        owner.render(object : ImageCanvas(image) {
            private var origin = IntOffset.ZERO

            override fun translate(x: Int, y: Int) {
                super.translate(x, y)
                origin += IntOffset(x, y)
            }

            override fun drawText(offset: IntOffset, text: String, color: Color) {
                super.drawText(offset, text, color)
                // Stores half the text width to the right and 5 pixels down from the text's top
                // left. For example, a 40-pixel-wide label drawn at (20, 100) after translate(6,
                // 6) is stored as (46, 111).
                drawn[text] = origin + offset + IntOffset(textSize(text).width / 2, 5)
            }
        }, nanos)
    }

    fun settle() {
        // Four one-second frames outlast animateFloatAsState's 0.2 second run and give
        // recomposition several passes, so the last image is steady.
        repeat(4) { frame(1000) }
        onSettled()
    }

    /**
     * Converts integer pixels to float offsets. No settle follows, so main can chain a press and a
     * move into a drag.
     */
    fun pointer(type: PointerEvent.Type, x: Int, y: Int) = owner.onPointerEvent(PointerEvent(type, Offset(x.toFloat(), y.toFloat())))

    fun click(x: Int, y: Int) {
        pointer(PointerEvent.Type.PRESS, x, y)
        // The press and release land on the same point. The settle then redraws so drawn reflects
        // the result.
        pointer(PointerEvent.Type.RELEASE, x, y)
        settle()
    }

    /**
     * Clicks the stored middle point of a label drawn in the last frame.
     */
    fun click(name: String) = drawn.getValue(name).let { click(it.x, it.y) }

    /** Clicks the right end of a label's row, where its select or switch is. */
    fun clickRight(label: String) = click(305, drawn.getValue(label).y)

    /** Clicks the side bar's button 0 or 1, which stand over "Open dialog". */
    fun clickSideBar(button: Int) = click(28, drawn.getValue("Open dialog").y - 37 + 20 * button)
}

/**
 * All the state ExampleScreen edits, held as Compose state so every change recomposes on the next
 * frame.
 */
class ExampleState {
    var dialog by mutableStateOf(false)
    var volume by mutableStateOf(0.5f)
    var level by mutableStateOf(3)
    var preset by mutableStateOf(BuiltinPresetKey())
    var widget by mutableStateOf(CustomWidget(WidgetTriggerAction.Game(GameActions.registry[0])))
    /**
     * The list copies the initial widget plus a jump widget. Later changes to widget do not touch
     * this list.
     */
    val screenModel = CustomControlLayoutTabModel(persistentListOf(widget, CustomWidget(WidgetTriggerAction.Game(GameActions.registry[2]))))
    val tabModel = WidgetsTabModel()
}

@Composable
fun ExampleScreen(state: ExampleState) = with(state) {
    Column(Modifier.padding(6)) {
        Row(Modifier.padding(6)) { Slider(Modifier.weight(1f), range = 0f..1f, value = volume, onValueChanged = { volume = it }) }
        Row(Modifier.padding(6)) { IntSlider(Modifier.weight(1f), range = 0..10, value = level, onValueChanged = { level = it }) }
        // The rows report the updated widget as Any. The cast expects the CustomWidget built by
        // triggerActionProperty.
        val onChanged = { it: Any -> widget = it as CustomWidget }
        // Both rows share one widget and one property, so a choice in either replaces the whole
        // trigger action.
        Row { GameActionTypeRow(onChanged, CustomWidget.triggerActionProperty, widget, widget.triggerAction) }
        Row { PlayerActionTypeRow(onChanged, CustomWidget.triggerActionProperty, widget, widget.triggerAction) }
        // Each preset component receives the current key and writes back the complete new key it
        // builds.
        MovementKeyOptions(preset) { preset = it }
        Row { SprintKeyOption(preset) { preset = it } }
        TouchGestureKeyOption(preset) { preset = it }
        Row { ButtonInteractionKeyOption(preset) { preset = it } }
        // A new side bar is built on every composition from the current uiState. The trailing call
        // passes the Column's scope.
        WidgetsTabSideBar(screenModel.uiState, screenModel, tabModel)(this)
        IconButton(onClick = { dialog = true }) { Text("Open dialog") }
    }
    // The dialog sits outside the Column and shows while dialog is true. For example, volume 0.5
    // and level 3 read "Volume 50%, level 3".
    AlertDialog(visible = dialog, onDismissRequest = { dialog = false }) { Text("Volume ${(volume * 100).toInt()}%, level $level") }
}

/**
 * Enqueues the forward and backward D-pad buttons into a 40 by 40 context, then replays them onto
 * the canvas.
 */
fun drawDPadButtons(canvas: ImageCanvas, classicTrigger: Boolean, clicked: Boolean) {
    val queue = DrawQueue()
    Context(queue, IntSize(40, 40), IntOffset(270, 250)).run {
        DPadRightForwardButton(IntSize(16, 16), IntOffset(2, 2), classicTrigger, DPad(), IntPadding(4, 4, 4, 4), clicked)
        DPadRightBackwardButton(IntSize(16, 16), IntOffset(2, 2), classicTrigger, DPad(), IntPadding(4, 4, 4, 4), clicked)
    }
    // Queued drawing uses context coordinates, so the canvas is shifted to (270, 250) before the
    // replay. The shift is left in place afterwards.
    canvas.translate(270, 250)
    queue.draw(canvas)
}

fun main(args: Array<String>) {
    // Decodes a holding_item key and prints whether an input holding stone fulfils it.
    val key = Json.decodeFromString<LayerConditions.Key>("""{"type":"holding_item","item":"minecraft:stone"}""")
    println("$key, holding stone: ${key.isFulfilled(LayerConditionInput(setOf(), listOf(Item("minecraft:stone"))))}")
    val state = ExampleState()
    var saved = 0
    val host = ExampleHost { ExampleScreen(state) }
    // Each settle saves a composite: the host image copied onto an opaque RGB image, plus D-pad
    // buttons. The saves cycle classic unpressed, classic pressed, padded unpressed, padded
    // pressed. Files are numbered from 01.png in the folder given as args[0].
    host.onSettled = {
        val image = BufferedImage(320, 300, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().drawImage(host.image, 0, 0, null)
        drawDPadButtons(ImageCanvas(image), saved % 4 < 2, saved % 2 == 1)
        ImageIO.write(image, "png", File(args[0], "%02d.png".format(++saved)).apply { parentFile.mkdirs() })
    }
    // The settle in the constructor ran before onSettled was set, so this settle saves 01.png.
    host.settle()
    // The press and move drag along y = 14 without settling. The click then sends its own press
    // and release there and settles.
    host.pointer(PointerEvent.Type.PRESS, 160, 14)
    host.pointer(PointerEvent.Type.MOVE, 250, 14)
    host.click(250, 14)
    host.click(250, 30)
    host.clickRight("Game action")
    host.click("Jump")
    host.click("Joystick")
    host.clickRight("Sprint using joystick")
    host.click("Split controls")
    host.clickRight("Attack and interact by button")
    // Selecting directly and then settling rebuilds the side bar enabled before its first button
    // is clicked.
    state.screenModel.uiState = CustomControlLayoutTabState.Enabled(state.widget)
    host.settle()
    host.clickSideBar(0)
    host.click("Open dialog")
    host.click(5, 295)
}
