/*
 * Declares the serializable sealed key type for layer conditions; each key decides from one input
 * whether it holds.
 */
package top.solvazo.touchcontroller.common.config.condition

import kotlinx.serialization.Serializable
import top.solvazo.touchcontroller.common.config.condition.input.LayerConditionInput

object LayerConditions {
    @Serializable
    sealed interface Key {
        fun isFulfilled(input: LayerConditionInput): Boolean
    }
}
