/*
 * Offers two radio options for a preset key's control style, touch gesture or split controls, and
 * reports the choice as a copied key through onValueChanged.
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
fun ColumnScope.TouchGestureKeyOption(
    value: BuiltinPresetKey,
    onValueChanged: (BuiltinPresetKey) -> Unit
) {
    // TouchGesture is used without constructing it, so equality suffices; SplitControls below is
    // matched by type since its instances carry fields.
    RadioBoxItem(selected = value.controlStyle == BuiltinPresetKey.ControlStyle.TouchGesture, onSelected = {
        onValueChanged(
            value.copy(
                controlStyle = BuiltinPresetKey.ControlStyle.TouchGesture
            )
        )
    }) {
        Text(Text.translatable(Texts.SCREEN_MANAGE_CONTROL_PRESET_TOUCH_GESTURE))
    }
    // Choosing split controls builds SplitControls() with defaults, so a prior buttonInteraction
    // setting is not carried over.
    RadioBoxItem(
        selected = value.controlStyle is BuiltinPresetKey.ControlStyle.SplitControls,
        onSelected = {
            onValueChanged(
                value.copy(
                    controlStyle = BuiltinPresetKey.ControlStyle.SplitControls()
                )
            )
        }
    ) {
        Text(Text.translatable(Texts.SCREEN_MANAGE_CONTROL_PRESET_SPLIT))
    }
}
