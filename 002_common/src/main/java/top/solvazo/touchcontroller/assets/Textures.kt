package top.solvazo.touchcontroller.assets

import top.solvazo.combine.paint.Texture
import top.solvazo.data.IntSize

object Textures {
    val ICON_MOVE_TO_FRONT = texture("icon_move_to_front", 40, 16)
    val ICON_ADD = texture("icon_add", 40, 16)
    val DPAD_UP_RIGHT = texture("dpad_up_right", 16, 16)
    val DPAD_UP_RIGHT_ACTIVE = texture("dpad_up_right_active", 16, 16)
    val DPAD_DOWN_RIGHT = texture("dpad_down_right", 16, 16)
    val DPAD_DOWN_RIGHT_ACTIVE = texture("dpad_down_right_active", 16, 16)

    private fun texture(name: String, width: Int, height: Int) =
        Texture("assets/touchcontroller/textures/$name.png", IntSize(width, height))
}
