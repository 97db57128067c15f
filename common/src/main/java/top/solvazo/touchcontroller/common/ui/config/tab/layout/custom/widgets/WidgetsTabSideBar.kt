/*
 * Emits two icon buttons into a column scope. The first hands the selected widget to the layout
 * model's moveWidgetToFront, which puts it last in the widget list. The second sets the widgets
 * tab model's add-menu flag. The selection comes from the uiState value given at construction, so
 * a new selection only reaches the buttons through a new side bar. ExampleScreen builds a new side
 * bar on every composition from screenModel.uiState.
 */
package top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.widgets

import androidx.compose.runtime.Composable
import top.solvazo.combine.widget.layout.ColumnScope
import top.solvazo.combine.widget.ui.Icon
import top.solvazo.combine.widget.ui.IconButton
import top.solvazo.touchcontroller.assets.Textures
import top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.model.CustomControlLayoutTabModel
import top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.state.CustomControlLayoutTabState
import top.solvazo.touchcontroller.common.ui.config.tab.layout.custom.widgets.model.WidgetsTabModel

/**
 * Side bar buttons of the widgets tab: one acting on the selected widget,
 * one opening the widget add menu.
 */
internal class WidgetsTabSideBar(
    private val uiState: CustomControlLayoutTabState.Enabled,
    private val screenModel: CustomControlLayoutTabModel,
    private val tabModel: WidgetsTabModel,
) {
    /**
     * Emits the buttons in declaration order. The click handler reads selectedWidget again on
     * press, so a press after the selection was cleared does nothing.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Only usable while a widget is selected
        IconButton(
            enabled = uiState.selectedWidget != null,
            onClick = { uiState.selectedWidget?.let(screenModel::moveWidgetToFront) },
        ) {
            // ICON_MOVE_TO_FRONT is 40 by 16 pixels, wider than the default 16-pixel textures.
            Icon(Textures.ICON_MOVE_TO_FRONT)
        }

        // Adding a widget needs no selection, so this button does not depend on selectedWidget.
        IconButton(
            onClick = { tabModel.showWidgetAddMenu() },
        ) {
            // ICON_ADD is also 40 by 16.
            Icon(Textures.ICON_ADD)
        }
    }
}
