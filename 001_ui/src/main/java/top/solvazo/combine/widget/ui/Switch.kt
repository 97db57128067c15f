package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.pointer.clickable
import top.solvazo.combine.node.NodeRenderer
import top.solvazo.combine.node.fixedSize
import top.solvazo.combine.theme.localTheme
import top.solvazo.combine.widget.Canvas
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize

/** checked tells whether the switch can be used, checkedState whether it is on. */
@Composable
fun Switch(checked: Boolean, checkedState: Boolean, onCheckedStateChanged: (Boolean) -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val widgetState by interactionSource.widgetState(checked)
    val drawables = localTheme.current.drawables
    val track = (if (checkedState) drawables.buttonSelected else drawables.button).getByState(widgetState)
    Canvas(
        modifier = Modifier.clickable(interactionSource, checked) { onCheckedStateChanged(!checkedState) },
        renderer = remember(track, checkedState) {
            NodeRenderer { node ->
                track.draw(canvas, IntRect(IntOffset.ZERO, node.size))
                val handle = node.size.height - 4
                val handleX = if (checkedState) node.size.width - handle - 2 else 2
                drawables.switchHandle.draw(canvas, IntRect(IntOffset(handleX, 2), IntSize(handle, handle)))
            }
        },
        measurePolicy = remember { fixedSize(24, 12) },
    )
}
