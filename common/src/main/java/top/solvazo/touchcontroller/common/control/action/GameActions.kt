/*
 * Lists the game actions a widget can trigger; each name is the translation key
 * touchcontroller.action.<id>.
 */
package top.solvazo.touchcontroller.common.control.action

import top.solvazo.combine.data.Text

data class GameAction(val id: String) {
    val name = Text.translatable("touchcontroller.action.$id")
}

object GameActions {
    val registry = listOf(GameAction("attack"), GameAction("use"), GameAction("jump"))
}
