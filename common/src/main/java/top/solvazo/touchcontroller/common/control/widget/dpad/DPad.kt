/*
 * Configures a D-pad widget by its texture set kind. Each kind bundles the up-right and down-right
 * textures in plain and active forms. CLASSIC, which is the default and the only kind, takes them
 * from Textures.
 */
package top.solvazo.touchcontroller.common.control.widget.dpad

import top.solvazo.combine.paint.Texture
import top.solvazo.touchcontroller.assets.Textures
import top.solvazo.touchcontroller.common.control.ControllerWidget

data class DPad(val textureSet: TextureSetKind = TextureSetKind.CLASSIC) : ControllerWidget {
    enum class TextureSetKind(val textureSet: TextureSet) {
        CLASSIC(TextureSet(Textures.DPAD_UP_RIGHT, Textures.DPAD_UP_RIGHT_ACTIVE, Textures.DPAD_DOWN_RIGHT, Textures.DPAD_DOWN_RIGHT_ACTIVE)),
    }

    data class TextureSet(val upRight: Texture, val upRightActive: Texture, val downRight: Texture, val downRightActive: Texture)
}
