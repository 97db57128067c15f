/*
 * Lists the player actions a widget can trigger, with translation keys built from their ids. Only
 * release_using is flagged hidden, and the tested menu leaves it out.
 */
package top.solvazo.touchcontroller.common.control.action

import top.solvazo.combine.data.Text

data class PlayerAction(val id: String, val hidden: Boolean = false) {
    val name = Text.translatable("touchcontroller.action.$id")
}

object PlayerActions {
    val registry = listOf(PlayerAction("swap_hands"), PlayerAction("release_using", hidden = true), PlayerAction("drop"))
}
