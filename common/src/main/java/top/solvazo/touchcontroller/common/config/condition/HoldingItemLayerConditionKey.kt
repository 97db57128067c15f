/*
 * Serializable layer condition key, written under the "holding_item" type name, whose stored item
 * is encoded by ItemSerializer.
 */
package top.solvazo.touchcontroller.common.config.condition

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import top.solvazo.combine.item.data.Item
import top.solvazo.touchcontroller.common.config.condition.input.LayerConditionInput
import top.solvazo.touchcontroller.common.serializer.ItemSerializer

@Serializable
@SerialName("holding_item")
data class HoldingItemLayerConditionKey(@Serializable(with = ItemSerializer::class) val item: Item) : LayerConditions.Key {
    /**
     * Whether the item counts as held is decided by the input's holdingItem check, which receives
     * this key's item.
     */
    override fun isFulfilled(input: LayerConditionInput): Boolean = input.holdingItem(item)
}
