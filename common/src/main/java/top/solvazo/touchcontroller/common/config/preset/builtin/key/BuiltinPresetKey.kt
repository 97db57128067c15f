/*
 * Describes a built-in control preset as a control style paired with a move method. The defaults
 * give touch gestures with a non-classic D-pad. Every nested option defaults to false.
 */
package top.solvazo.touchcontroller.common.config.preset.builtin.key

data class BuiltinPresetKey(
    val controlStyle: ControlStyle = ControlStyle.TouchGesture,
    val moveMethod: MoveMethod = MoveMethod.Dpad(),
) {
    sealed interface ControlStyle {
        data object TouchGesture : ControlStyle

        data class SplitControls(val buttonInteraction: Boolean = false) : ControlStyle
    }

    sealed interface MoveMethod {
        data class Dpad(val classicTrigger: Boolean = false) : MoveMethod

        data class Joystick(val triggerSprint: Boolean = false) : MoveMethod
    }
}
