/*
 * Declares the texture assets used by the controller UI. Every texture is 16 pixels high. The
 * width defaults to 16, and the two icons pass 40. For example, icon_add resolves to
 * assets/touchcontroller/textures/icon_add.png at 40 by 16.
 */
package top.solvazo.touchcontroller.assets

import top.solvazo.combine.paint.Texture
import top.solvazo.data.IntSize

object Textures {
    val ICON_MOVE_TO_FRONT = texture("icon_move_to_front", 40)
    val ICON_ADD = texture("icon_add", 40)
    val DPAD_UP_RIGHT = texture("dpad_up_right")
    val DPAD_UP_RIGHT_ACTIVE = texture("dpad_up_right_active")
    val DPAD_DOWN_RIGHT = texture("dpad_down_right")
    val DPAD_DOWN_RIGHT_ACTIVE = texture("dpad_down_right_active")

    private fun texture(name: String, width: Int = 16) = Texture("assets/touchcontroller/textures/$name.png", IntSize(width, 16))
}
