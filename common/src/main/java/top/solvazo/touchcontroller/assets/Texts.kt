/*
 * Holds translation keys as compile-time constants. Two name the widget trigger action types and
 * six name the built-in control preset options. Because they are const, each string is inlined
 * wherever it is used.
 */
package top.solvazo.touchcontroller.assets

object Texts {
    const val WIDGET_TRIGGER_GAME_ACTION_TYPE = "touchcontroller.trigger.game_action"
    const val WIDGET_TRIGGER_PLAYER_ACTION_TYPE = "touchcontroller.trigger.player_action"
    const val SCREEN_MANAGE_CONTROL_PRESET_ATTACK_AND_INTERACT_BY_BUTTON = "touchcontroller.preset.button"
    const val SCREEN_MANAGE_CONTROL_PRESET_DPAD = "touchcontroller.preset.dpad"
    const val SCREEN_MANAGE_CONTROL_PRESET_JOYSTICK = "touchcontroller.preset.joystick"
    const val SCREEN_MANAGE_CONTROL_PRESET_SPRINT_USING_JOYSTICK = "touchcontroller.preset.sprint"
    const val SCREEN_MANAGE_CONTROL_PRESET_TOUCH_GESTURE = "touchcontroller.preset.touch_gesture"
    const val SCREEN_MANAGE_CONTROL_PRESET_SPLIT = "touchcontroller.preset.split"
}
