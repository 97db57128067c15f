/*
 * The theme's drawables, read through localTheme, which defaults to Theme(). Widget state sets
 * take four colors in the order normal, focused, pressed, disabled, and the slider tracks are 4
 * high with no width of their own.
 */
package top.solvazo.combine.theme

import androidx.compose.runtime.staticCompositionLocalOf
import top.solvazo.combine.paint.Color
import top.solvazo.combine.paint.ColorDrawable
import top.solvazo.combine.paint.Drawable
import top.solvazo.combine.widget.ui.SliderDrawableSet
import top.solvazo.combine.widget.ui.WidgetDrawableSet
import top.solvazo.data.IntSize

/**
 * staticCompositionLocalOf: providing a new theme recomposes all the provided content, not only
 * its readers.
 */
val localTheme = staticCompositionLocalOf { Theme() }

data class Theme(val drawables: ThemeDrawables = ThemeDrawables())

data class ThemeDrawables(
    val alertDialogBackground: Drawable = ColorDrawable(Color(0xff3c3c50u)),
    val button: WidgetDrawableSet = states(0xff505050u, 0xff4a5f80u, 0xff787878u, 0xff2a2a2au),
    val buttonSelected: WidgetDrawableSet = states(0xff2e8b3cu, 0xff2e8b3cu, 0xff4cb45au, 0xff2a4a2au),
    val slider: SliderDrawableSet = SliderDrawableSet(
        handle = states(0xffc8c8c8u, 0xff90c8ffu, 0xffffffffu, 0xff606060u, size = IntSize(8, 16)),
        activeTrack = WidgetDrawableSet(ColorDrawable(Color(0xff3c82dcu), IntSize(0, 4))),
        inactiveTrack = WidgetDrawableSet(ColorDrawable(Color(0xff5a5a5au), IntSize(0, 4))),
    ),
)

/**
 * Needs at least four colors, and more are ignored; every drawable gets the same size.
 */
private fun states(vararg colors: UInt, size: IntSize = IntSize(0, 0)) =
    colors.map { ColorDrawable(Color(it), size) }.let { WidgetDrawableSet(it[0], it[1], it[2], it[3]) }
