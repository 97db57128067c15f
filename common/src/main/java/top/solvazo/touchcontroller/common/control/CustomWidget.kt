/*
 * A widget defined only by its trigger action. Its companion property replaces that action by
 * copying the widget, and it throws ClassCastException for any other widget type.
 */
package top.solvazo.touchcontroller.common.control

import top.solvazo.touchcontroller.common.control.action.WidgetTriggerAction

data class CustomWidget(val triggerAction: WidgetTriggerAction) : ControllerWidget {
    companion object {
        val triggerActionProperty = TriggerActionProperty { config, value ->
            (config as CustomWidget).copy(triggerAction = value)
        }
    }
}
