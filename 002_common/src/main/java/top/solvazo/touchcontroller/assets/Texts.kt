package top.solvazo.touchcontroller.assets

object Texts {
    const val WIDGET_TRIGGER_GAME_ACTION_TYPE = "touchcontroller.widget.trigger.game_action_type"
    const val WIDGET_TRIGGER_PLAYER_ACTION_TYPE = "touchcontroller.widget.trigger.player_action_type"
    const val SCREEN_MANAGE_CONTROL_PRESET_ATTACK_AND_INTERACT_BY_BUTTON =
        "touchcontroller.screen.manage_control_preset.attack_and_interact_by_button"
    const val SCREEN_MANAGE_CONTROL_PRESET_DPAD = "touchcontroller.screen.manage_control_preset.dpad"
    const val SCREEN_MANAGE_CONTROL_PRESET_JOYSTICK = "touchcontroller.screen.manage_control_preset.joystick"
    const val SCREEN_MANAGE_CONTROL_PRESET_SPRINT_USING_JOYSTICK =
        "touchcontroller.screen.manage_control_preset.sprint_using_joystick"
    const val SCREEN_MANAGE_CONTROL_PRESET_TOUCH_GESTURE = "touchcontroller.screen.manage_control_preset.touch_gesture"
    const val SCREEN_MANAGE_CONTROL_PRESET_SPLIT = "touchcontroller.screen.manage_control_preset.split"
}
