/*
 * The custom layout tab's UI state; while enabled, it names either one selected widget or none.
 */
package top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.state

import top.solvazo.touchcontroller.common.control.ControllerWidget

sealed interface CustomControlLayoutTabState {
    data class Enabled(val selectedWidget: ControllerWidget? = null) : CustomControlLayoutTabState
}
