/*
 * Holds the player's active built-in states and held items, which layer condition keys test
 * against.
 */
package top.solvazo.touchcontroller.common.config.condition.input

import top.solvazo.combine.item.data.Item

data class LayerConditionInput(
    val builtinCondition: Set<BuiltinLayerCondition>,
    val heldItems: List<Item>,
) {
    fun holdingItem(item: Item) = item in heldItems
}
