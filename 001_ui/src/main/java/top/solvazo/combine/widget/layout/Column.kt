package top.solvazo.combine.widget.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import top.solvazo.combine.layout.Alignment
import top.solvazo.combine.layout.Arrangement
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.node.Layout
import kotlin.math.max

interface ColumnScope

private object ColumnScopeInstance : ColumnScope

@Composable
fun Column(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    verticalArrangement: Arrangement = Arrangement(0),
    content: @Composable ColumnScope.() -> Unit,
) = Layout(
    modifier,
    remember(horizontalAlignment, verticalArrangement) {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.loose()) }
            val spacing = verticalArrangement.spacing
            val width = max(placeables.maxOfOrNull { it.width } ?: 0, constraints.minWidth)
            val height = placeables.sumOf { it.height + spacing } - if (placeables.isEmpty()) 0 else spacing
            layout(width, max(height, constraints.minHeight)) {
                var y = 0
                placeables.forEach {
                    it.place(horizontalAlignment.align(it.width, width), y)
                    y += it.height + spacing
                }
            }
        }
    },
) { ColumnScopeInstance.content() }
