/*
 * Switch and RadioBoxItem, both clickable rows whose drawables come from the theme, picked from
 * button or buttonSelected by the on-state and then by widgetState.
 */
package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.drawing.background
import top.solvazo.combine.modifier.drawing.border
import top.solvazo.combine.modifier.placement.offset
import top.solvazo.combine.modifier.placement.padding
import top.solvazo.combine.modifier.pointer.clickable
import top.solvazo.combine.node.Layout
import top.solvazo.combine.node.fixedSize
import top.solvazo.combine.paint.Colors
import top.solvazo.combine.theme.localTheme
import top.solvazo.combine.widget.layout.Row

/** checked tells whether the switch can be used, checkedState whether it is on. */
@Composable
fun Switch(checked: Boolean, checkedState: Boolean, onCheckedStateChanged: (Boolean) -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val widgetState by interactionSource.widgetState(checked)
    val drawables = localTheme.current.drawables
    val track = if (checkedState) drawables.buttonSelected else drawables.button
    // The row is 8 + 12 = 20 by 8 inside 2 pixels of padding, 24x12 in all, with the border over
    // the whole row.
    Row(
        Modifier.clickable(interactionSource, checked) { onCheckedStateChanged(!checkedState) }
            .border(track.getByState(widgetState))
            .padding(2)
    ) {
        // offset 1.5 of the knob's 8-pixel width moves its white fill 12 to the right when on; the
        // node itself stays at x 0.
        Layout(Modifier.offset(if (checkedState) 1.5f else 0f, 0f).background(Colors.WHITE), fixedSize(8, 8))
        Layout(measurePolicy = fixedSize(12, 8))
    }
}

@Composable
fun RadioBoxItem(selected: Boolean, onSelected: () -> Unit, content: @Composable () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val widgetState by interactionSource.widgetState()
    val drawables = localTheme.current.drawables
    val box = if (selected) drawables.buttonSelected else drawables.button
    // Always enabled; the whole row, box and content, is the click area.
    Row(Modifier.clickable(interactionSource, onClick = onSelected)) {
        // padding comes before border here, so the 8x8 box is drawn inset by 2 in a 12x12 slot,
        // unlike Switch's border around its padding.
        Layout(Modifier.padding(2).border(box.getByState(widgetState)), fixedSize(8, 8))
        content()
    }
}
