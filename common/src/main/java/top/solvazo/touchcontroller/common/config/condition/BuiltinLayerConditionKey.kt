/*
 * Serializable layer condition key, written under the "builtin" type name, that checks one stored
 * builtin condition against the input.
 */
package top.solvazo.touchcontroller.common.config.condition

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import top.solvazo.touchcontroller.common.config.condition.input.BuiltinLayerCondition
import top.solvazo.touchcontroller.common.config.condition.input.LayerConditionInput

@Serializable
@SerialName("builtin")
data class BuiltinLayerConditionKey(val condition: BuiltinLayerCondition) : LayerConditions.Key {
    /**
     * Fulfilled only when the input's builtinCondition collection contains this key's condition.
     */
    override fun isFulfilled(input: LayerConditionInput): Boolean = input.builtinCondition.contains(condition)
}
