package top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.PersistentList
import top.solvazo.touchcontroller.common.control.ControllerWidget

/** The edited layout; widgets later in the list are drawn over earlier ones. */
class CustomControlLayoutTabModel(widgets: PersistentList<ControllerWidget>) {
    var widgets by mutableStateOf(widgets)
        private set

    fun moveWidgetToFront(widget: ControllerWidget) {
        widgets = widgets.removing(widget).adding(widget)
    }
}
