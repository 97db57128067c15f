package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import top.solvazo.combine.theme.localTheme

data class SliderDrawableSet(
    val handle: WidgetDrawableSet,
    val activeTrack: WidgetDrawableSet,
    val inactiveTrack: WidgetDrawableSet? = null,
) {
    companion object {
        val current: SliderDrawableSet
            @Composable get() = localTheme.current.drawables.slider
    }
}
