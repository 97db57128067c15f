package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.paint.Drawable

enum class WidgetState { NORMAL, FOCUSED, PRESSED, DISABLED }

@Composable
fun MutableInteractionSource.widgetState(enabled: Boolean = true): State<WidgetState> = remember(this, enabled) {
    derivedStateOf {
        when {
            !enabled -> WidgetState.DISABLED
            pressed -> WidgetState.PRESSED
            focused -> WidgetState.FOCUSED
            else -> WidgetState.NORMAL
        }
    }
}

data class WidgetDrawableSet(
    val normal: Drawable,
    val focused: Drawable,
    val pressed: Drawable,
    val disabled: Drawable,
) {
    fun getByState(state: WidgetState) = when (state) {
        WidgetState.NORMAL -> normal
        WidgetState.FOCUSED -> focused
        WidgetState.PRESSED -> pressed
        WidgetState.DISABLED -> disabled
    }
}
