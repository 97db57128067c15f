/*
 * Renders a label and switch for the buttonInteraction flag of a preset key's SplitControls style,
 * reporting each edit as a copied key through onValueChanged.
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
fun RowScope.ButtonInteractionKeyOption(
    value: BuiltinPresetKey,
    onValueChanged: (BuiltinPresetKey) -> Unit
) {
    // Weight 1f gives the label the row's leftover width, beside the switch.
    Text(Text.translatable(Texts.SCREEN_MANAGE_CONTROL_PRESET_ATTACK_AND_INTERACT_BY_BUTTON), Modifier.weight(1f))
    val controlStyle = value.controlStyle
    // Other styles lack buttonInteraction, so checkedState falls back to false and toggles are
    // dropped; under SplitControls a toggle copies the style with only that flag changed.
    Switch(
        checked = controlStyle is BuiltinPresetKey.ControlStyle.SplitControls,
        checkedState = (controlStyle as? BuiltinPresetKey.ControlStyle.SplitControls)?.buttonInteraction
                ?: false,
        onCheckedStateChanged = {
            when (controlStyle) {
                is BuiltinPresetKey.ControlStyle.SplitControls -> onValueChanged(
                    value.copy(
                        controlStyle = controlStyle.copy(
                            buttonInteraction = it
                        )
                    )
                )

                else -> {}
            }
        })
}
