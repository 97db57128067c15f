/*
 * Draws a settings row for choosing which game action a widget trigger runs: a label that takes
 * the row's spare width, then a Select dropdown listing every entry of GameActions.registry by
 * name. Each entry's lambda wraps its action in WidgetTriggerAction.Game, writes it into the
 * widget with property.setValue, and hands the new widget to onConfigChanged. The menu's
 * onItemSelected closes the dropdown. The open flag is remembered state, so it lasts across
 * recompositions.
 */
package top.solvazo.touchcontroller.common.control

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import kotlinx.collections.immutable.toPersistentList

import top.solvazo.combine.data.Text
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.scroll.verticalScroll
import top.solvazo.combine.widget.layout.RowScope
import top.solvazo.combine.widget.ui.DropdownMenuListString
import top.solvazo.combine.widget.ui.Select
import top.solvazo.combine.widget.ui.Text
import top.solvazo.touchcontroller.assets.Texts
import top.solvazo.touchcontroller.common.control.action.GameActions
import top.solvazo.touchcontroller.common.control.action.WidgetTriggerAction

@Composable
internal fun RowScope.GameActionTypeRow(
    onConfigChanged: (ControllerWidget) -> Unit,
    property: TriggerActionProperty,
    config: ControllerWidget,
    value: WidgetTriggerAction,
) {
    Text(
        text = Text.translatable(Texts.WIDGET_TRIGGER_GAME_ACTION_TYPE),
        modifier = Modifier.weight(1f),
    )

    val expanded = remember { mutableStateOf(false) }
    // Remembering the setter keeps one lambda instance across recompositions, so Select is not
    // handed a new callback on every pass.
    val onExpandedChange = remember {
        { newExpanded: Boolean ->
            expanded.value = newExpanded
        }
    }

    Select(
        expanded = expanded.value,
        onExpandedChange = onExpandedChange,
        menu = {
            val onItemSelected = remember {
                { _: Int ->
                    expanded.value = false
                }
            }
            DropdownMenuListString(
                modifier = Modifier.verticalScroll(),
                onItemSelected = onItemSelected,
                items = GameActions.registry.map { action ->
                    Pair(
                        action.name,
                        remember(onConfigChanged, property, config, action) {
                            {
                                // The remember keys include config, so this lambda is rebuilt when
                                // the widget changes; without that key it would apply setValue to
                                // an old widget and drop later edits.
                                onConfigChanged(property.setValue(config, WidgetTriggerAction.Game(action)))
                            }
                        }
                    )
                }.toPersistentList(),
            )
        }
    ) {
        // The closed Select shows the current action's raw name, the same string the menu items
        // use.
        Text(value.name)
    }
}
