package top.solvazo.touchcontroller.common.control.action

import top.solvazo.combine.data.Text

/** A hidden action is not offered to the player. */
data class PlayerAction(val id: String, val hidden: Boolean = false) {
    val name = Text.translatable("touchcontroller.action.player.$id")
}

object PlayerActions {
    val registry = listOf(PlayerAction("swap_hands"), PlayerAction("release_using", hidden = true), PlayerAction("drop"))
}
