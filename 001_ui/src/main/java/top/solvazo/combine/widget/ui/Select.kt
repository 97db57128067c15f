package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import top.solvazo.combine.layout.measure.Constraints
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.widget.Popup

/** A button showing content; while expanded, menu opens under it, and a press outside closes it. */
@Composable
fun Select(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    menu: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = IconButton(onClick = { onExpandedChange(!expanded) }) {
    content()
    if (expanded) {
        Popup(Modifier, { onExpandedChange(false) }, MenuMeasurePolicy, menu)
    }
}

/** Under the anchor, at least as wide, in the height left below it. */
private val MenuMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val top = anchor.offset.y + anchor.size.height
    val placeables = measurables.map {
        it.measure(
            Constraints(
                minWidth = anchor.size.width,
                maxWidth = constraints.maxWidth - anchor.offset.x,
                maxHeight = constraints.maxHeight - top,
            )
        )
    }
    layout(constraints.maxWidth, constraints.maxHeight) {
        placeables.forEach { it.place(anchor.offset.x, top) }
    }
}
