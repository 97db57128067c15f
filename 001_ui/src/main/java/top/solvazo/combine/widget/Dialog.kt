package top.solvazo.combine.widget

import androidx.compose.runtime.Composable
import top.solvazo.combine.input.pointer.PointerEvent
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.onPointerEvent
import top.solvazo.combine.node.Layout

/** A modal overlay over the whole screen with its content centered. */
@Composable
fun Dialog(modifier: Modifier = Modifier, onDismissRequest: (() -> Unit)? = null, content: @Composable () -> Unit) =
    Popup(modifier, onDismissRequest, DialogMeasurePolicy, content)

private val DialogMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints.loose()) }
    layout(constraints.maxWidth, constraints.maxHeight) {
        placeables.forEach { it.place((constraints.maxWidth - it.width) / 2, (constraints.maxHeight - it.height) / 2) }
    }
}

/**
 * An overlay over the whole screen, above everything. It takes every event that its content does
 * not, and a press among them calls onDismissRequest.
 */
@Composable
internal fun Popup(
    modifier: Modifier,
    onDismissRequest: (() -> Unit)?,
    measurePolicy: MeasurePolicy,
    content: @Composable () -> Unit,
) = Layout(
    modifier = Modifier.onPointerEvent { _, _, _, event ->
        if (event.type == PointerEvent.Type.PRESS) onDismissRequest?.invoke()
        true
    }.then(modifier),
    measurePolicy = measurePolicy,
    overlay = true,
    content = content,
)
