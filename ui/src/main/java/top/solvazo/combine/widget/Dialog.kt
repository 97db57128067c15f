/*
 * Dialog shows its content centered over the whole screen as an overlay; Popup is the shared
 * overlay node, whose first element dismisses on a press and consumes every event that reaches it.
 */
package top.solvazo.combine.widget

import androidx.compose.runtime.Composable
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.onPointerEvent
import top.solvazo.combine.node.Layout

@Composable
fun Dialog(modifier: Modifier = Modifier, onDismissRequest: (() -> Unit)? = null, content: @Composable () -> Unit) =
    Popup(modifier, onDismissRequest, DialogMeasurePolicy, content)

private val DialogMeasurePolicy = MeasurePolicy { measurables, constraints ->
    layout(constraints.maxWidth, constraints.maxHeight) {
        measurables.forEach {
            // A 100x60 box on a 320x240 screen is placed at (110, 90).
            it.measure(constraints.loose()).place((constraints.maxWidth - it.width) / 2, (constraints.maxHeight - it.height) / 2)
        }
    }
}

/** Above all, over the whole screen; takes the events its content does not, and a press dismisses it. */
@Composable
internal fun Popup(
    modifier: Modifier,
    onDismissRequest: (() -> Unit)?,
    measurePolicy: MeasurePolicy,
    content: @Composable () -> Unit,
) = Layout(
    modifier = Modifier.onPointerEvent { _, _, _, event ->
        if (event.type == PointerEvent.Type.PRESS) onDismissRequest?.invoke()
        // Returns true for every event; content that consumes a press first keeps it from
        // dismissing, because dispatch asks children before the node's elements.
        true
    }.then(modifier),
    measurePolicy = measurePolicy,
    overlay = true,
    content = content,
)
