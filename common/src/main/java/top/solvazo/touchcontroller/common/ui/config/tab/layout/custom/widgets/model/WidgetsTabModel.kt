/*
 * Holds as Compose state whether the widget add menu is shown. This class only ever sets the flag
 * to true.
 */
package top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.widgets.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class WidgetsTabModel {
    var widgetAddMenuShown by mutableStateOf(false)
        private set

    fun showWidgetAddMenu() {
        widgetAddMenuShown = true
    }
}
