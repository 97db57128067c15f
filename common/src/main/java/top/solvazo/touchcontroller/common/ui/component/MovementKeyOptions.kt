/*
 * Offers two radio options choosing a preset key's movement method, D-pad or joystick; selecting
 * one reports a copy of value with that method through onValueChanged.
 */
package top.solvazo.touchcontroller.common.ui.component

import androidx.compose.runtime.Composable
import top.solvazo.combine.data.Text
import top.solvazo.combine.widget.layout.ColumnScope
import top.solvazo.combine.widget.ui.RadioBoxItem
import top.solvazo.combine.widget.ui.Text
import top.solvazo.touchcontroller.assets.Texts
import top.solvazo.touchcontroller.common.config.preset.builtin.key.BuiltinPresetKey

@Composable
fun ColumnScope.MovementKeyOptions(
    value: BuiltinPresetKey,
    onValueChanged: (BuiltinPresetKey) -> Unit
) {
    // Each onSelected call builds a fresh Dpad() with its default arguments, discarding any
    // earlier Dpad settings.
    RadioBoxItem(selected = value.moveMethod is BuiltinPresetKey.MoveMethod.Dpad, onSelected = {
        onValueChanged(
            value.copy(
                moveMethod = BuiltinPresetKey.MoveMethod.Dpad()
            )
        )
    }) {
        Text(Text.translatable(Texts.SCREEN_MANAGE_CONTROL_PRESET_DPAD))
    }
    // Likewise a fresh Joystick() resets its fields, such as triggerSprint, to their defaults.
    RadioBoxItem(
        selected = value.moveMethod is BuiltinPresetKey.MoveMethod.Joystick,
        onSelected = {
            onValueChanged(
                value.copy(
                    moveMethod = BuiltinPresetKey.MoveMethod.Joystick()
                )
            )
        }
    ) {
        Text(Text.translatable(Texts.SCREEN_MANAGE_CONTROL_PRESET_JOYSTICK))
    }
}
