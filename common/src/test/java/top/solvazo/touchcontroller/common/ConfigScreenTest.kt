/*
 * Drives ExampleScreen with clicks through ExampleHost and checks the resulting ExampleState. It
 * covers the trigger action rows, the preset radios and switches, and the widgets side bar. Clicks
 * find their targets from where labels were drawn in the last frame, so each step relies on the
 * settle after the previous click.
 */
package top.solvazo.touchcontroller.common

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test
import top.solvazo.example.ExampleHost
import top.solvazo.example.ExampleScreen
import top.solvazo.example.ExampleState
import top.solvazo.touchcontroller.common.config.preset.builtin.key.BuiltinPresetKey
import top.solvazo.touchcontroller.common.config.preset.builtin.key.BuiltinPresetKey.ControlStyle.SplitControls
import top.solvazo.touchcontroller.common.config.preset.builtin.key.BuiltinPresetKey.MoveMethod.Joystick
import top.solvazo.touchcontroller.common.control.CustomWidget
import top.solvazo.touchcontroller.common.control.action.GameActions
import top.solvazo.touchcontroller.common.control.action.PlayerActions
import top.solvazo.touchcontroller.common.control.action.WidgetTriggerAction
import top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.state.CustomControlLayoutTabState

class ConfigScreenTest {
    private val state = ExampleState()
    private val screen = ExampleHost { ExampleScreen(state) }

    @Test
    fun `game action row sets the action chosen in its menu through the property`() {
        screen.clickRight("Game action")
        screen.click("Jump")
        // Jump is GameActions.registry[2], so the new widget wraps it as a Game trigger through
        // triggerActionProperty.
        assertEquals(CustomWidget(WidgetTriggerAction.Game(GameActions.registry[2])), state.widget)
    }

    @Test
    fun `player action row leaves hidden actions out of its menu`() {
        screen.clickRight("Player action")
        // drawn only holds texts from the last frame, so this checks the menu that is open now.
        assertFalse("Release item" in screen.drawn)
        screen.click("Drop item")
        assertEquals(CustomWidget(WidgetTriggerAction.Player(PlayerActions.registry[2])), state.widget)
    }

    @Test
    fun `preset radios reset their options when chosen again, and each switch only works for its choice`() {
        val choices = listOf("Joystick" to "Sprint using joystick", "Split controls" to "Attack and interact by button")
        // Each radio is chosen before the switch on its row is flipped, so both options end up
        // true.
        choices.forEach { (choice, switch) ->
            screen.click(choice)
            screen.clickRight(switch)
        }
        assertEquals(BuiltinPresetKey(SplitControls(buttonInteraction = true), Joystick(triggerSprint = true)), state.preset)
        // Choosing each radio again resets its options to their defaults, even though it was
        // already selected.
        choices.forEach { screen.click(it.first) }
        assertEquals(BuiltinPresetKey(SplitControls(), Joystick()), state.preset)
        screen.click("D-pad")
        screen.click("Touch gesture")
        // With D-pad and Touch gesture chosen, these switches belong to unchosen options, so
        // clicking them leaves the default key.
        choices.forEach { screen.clickRight(it.second) }
        assertEquals(BuiltinPresetKey(), state.preset)
    }

    @Test
    fun `side bar moves the selected widget to the front, only with a selection, and opens the add menu`() {
        val widgets = state.screenModel.widgets
        screen.clickSideBar(0)
        // With nothing selected, the first button is disabled, so the list stays the same.
        assertEquals(widgets, state.screenModel.widgets)
        state.screenModel.uiState = CustomControlLayoutTabState.Enabled(widgets[0])
        // Setting uiState directly needs a settle, so the side bar is rebuilt with the selection
        // before the click.
        screen.settle()
        screen.clickSideBar(0)
        // widgets[0] moves behind widgets[1] and is now drawn last.
        assertEquals(listOf(widgets[1], widgets[0]), state.screenModel.widgets)
        screen.clickSideBar(1)
        assertEquals(true, state.tabModel.widgetAddMenuShown)
    }
}
