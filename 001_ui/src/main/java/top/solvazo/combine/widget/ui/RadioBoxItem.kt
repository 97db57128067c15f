package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.placement.padding
import top.solvazo.combine.modifier.pointer.clickable
import top.solvazo.combine.node.NodeRenderer
import top.solvazo.combine.node.fixedSize
import top.solvazo.combine.theme.localTheme
import top.solvazo.combine.widget.Canvas
import top.solvazo.combine.widget.layout.Row
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect

/** A box that shows whether it is selected, then the content; a click anywhere on it selects it. */
@Composable
fun RadioBoxItem(selected: Boolean, onSelected: () -> Unit, content: @Composable () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val widgetState by interactionSource.widgetState()
    val drawables = localTheme.current.drawables
    val box = (if (selected) drawables.buttonSelected else drawables.button).getByState(widgetState)
    Row(Modifier.clickable(interactionSource, onClick = onSelected)) {
        Canvas(
            modifier = Modifier.padding(2),
            renderer = remember(box) { NodeRenderer { node -> box.draw(canvas, IntRect(IntOffset.ZERO, node.size)) } },
            measurePolicy = remember { fixedSize(8, 8) },
        )
        content()
    }
}
