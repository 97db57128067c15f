package top.solvazo.combine.node

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import kotlin.math.max

@Composable
internal fun Layout(
    modifier: Modifier = Modifier,
    measurePolicy: MeasurePolicy = BoxMeasurePolicy,
    renderer: NodeRenderer? = null,
    overlay: Boolean = false,
    content: @Composable () -> Unit = {},
) = ComposeNode<LayoutNode, NodeApplier>(
    factory = ::LayoutNode,
    update = {
        set(modifier) { this.modifier = it }
        set(measurePolicy) { this.measurePolicy = it }
        set(renderer) { this.renderer = it }
        set(overlay) { this.overlay = it }
    },
    content = content,
)

/** Stacks the children at the top left corner, as large as the largest. */
internal val BoxMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val placeables = measurables.map { it.measure(constraints.loose()) }
    layout(
        max(placeables.maxOfOrNull { it.width } ?: 0, constraints.minWidth),
        max(placeables.maxOfOrNull { it.height } ?: 0, constraints.minHeight),
    ) {
        placeables.forEach { it.place(0, 0) }
    }
}

internal fun fixedSize(width: Int, height: Int) = MeasurePolicy { _, _ -> layout(width, height) {} }
