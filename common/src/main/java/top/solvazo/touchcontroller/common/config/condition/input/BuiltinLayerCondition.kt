/*
 * The player states that a layer condition input can report as active.
 */
package top.solvazo.touchcontroller.common.config.condition.input

enum class BuiltinLayerCondition {
    SWIMMING,
    FLYING,
    SNEAKING,
}
