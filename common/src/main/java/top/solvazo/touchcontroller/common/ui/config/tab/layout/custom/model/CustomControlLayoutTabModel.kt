/*
 * Holds the custom layout tab's editable widget list and UI state as Compose state, so edits
 * recompose readers. Only moveWidgetToFront replaces the list; uiState is set from outside.
 */
package top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.collections.immutable.PersistentList
import top.solvazo.touchcontroller.common.control.ControllerWidget
import top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.state.CustomControlLayoutTabState

/** The edited layout; widgets later in the list are drawn over earlier ones. */
class CustomControlLayoutTabModel(widgets: PersistentList<ControllerWidget>) {
    var widgets by mutableStateOf(widgets)
        private set
    var uiState by mutableStateOf(CustomControlLayoutTabState.Enabled())

    fun moveWidgetToFront(widget: ControllerWidget) {
        // Removing and then re-adding the widget puts it last, where it is drawn over the rest.
        // For example, [w0, w1] moving w0 gives [w1, w0].
        widgets = widgets.removing(widget).adding(widget)
    }
}
