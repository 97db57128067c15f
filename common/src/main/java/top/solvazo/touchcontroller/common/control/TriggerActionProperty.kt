/*
 * Lets editors change a widget's trigger action by returning the updated widget config.
 */
package top.solvazo.touchcontroller.common.control

import top.solvazo.touchcontroller.common.control.action.WidgetTriggerAction

fun interface TriggerActionProperty {
    fun setValue(config: ControllerWidget, value: WidgetTriggerAction): ControllerWidget
}
