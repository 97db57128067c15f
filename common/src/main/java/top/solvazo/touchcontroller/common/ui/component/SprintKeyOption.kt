/*
 * Edits the triggerSprint flag of a preset key's Joystick move method with a labelled switch,
 * reporting changes through onValueChanged.
 */
package top.solvazo.touchcontroller.common.ui.component

import androidx.compose.runtime.Composable
import top.solvazo.combine.data.Text
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.widget.layout.RowScope
import top.solvazo.combine.widget.ui.Switch
import top.solvazo.combine.widget.ui.Text
import top.solvazo.touchcontroller.assets.Texts
import top.solvazo.touchcontroller.common.config.preset.builtin.key.BuiltinPresetKey

@Composable
fun RowScope.SprintKeyOption(
    value: BuiltinPresetKey,
    onValueChanged: (BuiltinPresetKey) -> Unit
) {
    // The label takes the row's leftover width via weight 1f.
    Text(Text.translatable(Texts.SCREEN_MANAGE_CONTROL_PRESET_SPRINT_USING_JOYSTICK), Modifier.weight(1f))
    val moveMethod = value.moveMethod
    // Non-joystick methods lack triggerSprint, so checkedState reads false and toggles are
    // ignored; for a Joystick, toggling on copies it with only triggerSprint = true.
    Switch(
        checked = moveMethod is BuiltinPresetKey.MoveMethod.Joystick,
        checkedState = (moveMethod as? BuiltinPresetKey.MoveMethod.Joystick)?.triggerSprint == true,
        onCheckedStateChanged = {
            when (moveMethod) {
                is BuiltinPresetKey.MoveMethod.Joystick -> onValueChanged(
                    value.copy(
                        moveMethod = moveMethod.copy(
                            triggerSprint = it
                        )
                    )
                )

                else -> {}
            }
        })
}
