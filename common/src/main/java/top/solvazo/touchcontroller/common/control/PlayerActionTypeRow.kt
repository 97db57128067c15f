/*
 * Draws a settings row for choosing which player action a widget trigger runs: a weighted label,
 * then a Select dropdown built from PlayerActions.registry. Hidden actions are filtered out. Each
 * remaining entry appears by name, and its lambda wraps the action in WidgetTriggerAction.Player,
 * stores it through property.setValue and passes the updated widget to onConfigChanged. The menu's
 * onItemSelected closes the dropdown. Whether the dropdown is open lives in remembered state owned
 * by this row.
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
import top.solvazo.touchcontroller.common.control.action.PlayerActions
import top.solvazo.touchcontroller.common.control.action.WidgetTriggerAction

@Composable
internal fun RowScope.PlayerActionTypeRow(
    onConfigChanged: (ControllerWidget) -> Unit,
    property: TriggerActionProperty,
    config: ControllerWidget,
    value: WidgetTriggerAction,
) {
    Text(
        text = Text.translatable(Texts.WIDGET_TRIGGER_PLAYER_ACTION_TYPE),
        modifier = Modifier.weight(1f),
    )

    val expanded = remember { mutableStateOf(false) }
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
                // Hidden actions are left out of the menu
                items = PlayerActions.registry.mapNotNull { action ->
                    if (action.hidden) {
                        // mapNotNull drops this null, so a hidden action gets no menu slot and no
                        // remembered lambda.
                        null
                    } else {
                        Pair(
                            action.name,
                            remember(onConfigChanged, property, config, action) {
                                {
                                    // Keying remember on config and action means that after an
                                    // edit, or a change in which actions are hidden, each item's
                                    // lambda writes into the current widget, not a stale copy.
                                    onConfigChanged(property.setValue(config, WidgetTriggerAction.Player(action)))
                                }
                            }
                        )
                    }
                }.toPersistentList(),
            )
        }
    ) {
        // If the current value is a hidden action, its name still shows here even though the menu
        // cannot select it.
        Text(value.name)
    }
}
