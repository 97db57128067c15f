/*
 * A widget's trigger is either a game action or a player action. Each variant's name simply
 * forwards the wrapped action's translated name.
 */
package top.solvazo.touchcontroller.common.control.action

import top.solvazo.combine.data.Text

sealed interface WidgetTriggerAction {
    val name: Text

    data class Game(val action: GameAction) : WidgetTriggerAction {
        override val name get() = action.name
    }

    data class Player(val action: PlayerAction) : WidgetTriggerAction {
        override val name get() = action.name
    }
}
