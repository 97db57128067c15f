package top.solvazo.combine.theme

import androidx.compose.runtime.staticCompositionLocalOf
import top.solvazo.combine.paint.Color
import top.solvazo.combine.paint.ColorDrawable
import top.solvazo.combine.paint.Drawable
import top.solvazo.combine.widget.ui.SliderDrawableSet
import top.solvazo.combine.widget.ui.WidgetDrawableSet
import top.solvazo.data.IntSize

val localTheme = staticCompositionLocalOf { Theme() }

data class Theme(val drawables: ThemeDrawables = ThemeDrawables())

/** Placeholder art: plain colours, one for each state, dark under white text. */
data class ThemeDrawables(
    val alertDialogBackground: Drawable = ColorDrawable(Color(0xff3c3c50u)),
    val menuBackground: Drawable = ColorDrawable(Color(0xff202020u)),
    val button: WidgetDrawableSet = states(0xff505050u, 0xff4a5f80u, 0xff787878u, 0xff2a2a2au),
    val buttonSelected: WidgetDrawableSet = states(0xff2e8b3cu, 0xff2e8b3cu, 0xff4cb45au, 0xff2a4a2au),
    val switchHandle: Drawable = ColorDrawable(Color(0xffe6e6e6u)),
    val slider: SliderDrawableSet = SliderDrawableSet(
        handle = states(0xffc8c8c8u, 0xff90c8ffu, 0xffffffffu, 0xff606060u, IntSize(8, 16)),
        activeTrack = states(0xff3c82dcu, 0xff3c82dcu, 0xff5aa0f0u, 0xff284060u, IntSize(0, 4)),
        inactiveTrack = states(0xff5a5a5au, 0xff5a5a5au, 0xff5a5a5au, 0xff3a3a3au, IntSize(0, 4)),
    ),
)

private fun states(normal: UInt, focused: UInt, pressed: UInt, disabled: UInt, size: IntSize = IntSize(0, 0)) =
    WidgetDrawableSet(
        ColorDrawable(Color(normal), size),
        ColorDrawable(Color(focused), size),
        ColorDrawable(Color(pressed), size),
        ColorDrawable(Color(disabled), size),
    )
