/*
 * Turns a source's pressed and focused flags into one WidgetState and picks a drawable for that
 * state.
 */
package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.paint.Drawable
import top.solvazo.combine.theme.localTheme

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

/**
 * States left out reuse normal.
 */
data class WidgetDrawableSet(
    val normal: Drawable,
    val focused: Drawable = normal,
    val pressed: Drawable = normal,
    val disabled: Drawable = normal,
) {
    /**
     * Indexes by ordinal, so the list must follow the enum order NORMAL, FOCUSED, PRESSED,
     * DISABLED.
     */
    fun getByState(state: WidgetState) = listOf(normal, focused, pressed, disabled)[state.ordinal]
}

data class SliderDrawableSet(
    val handle: WidgetDrawableSet,
    val activeTrack: WidgetDrawableSet,
    val inactiveTrack: WidgetDrawableSet? = null,
) {
    companion object {
        val current: SliderDrawableSet
            /**
             * Reads the theme, so callers recompose when the provided theme changes.
             */
            @Composable get() = localTheme.current.drawables.slider
    }
}
