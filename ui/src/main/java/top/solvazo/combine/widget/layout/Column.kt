/*
 * Stacks children top to bottom with a fixed gap, each measured loosely and aligned within the
 * widest child's width.
 */
package top.solvazo.combine.widget.layout

import androidx.compose.runtime.Composable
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
) = Layout(modifier, MeasurePolicy { measurables, constraints ->
    measurables.forEach { it.measure(constraints.loose()) }
    val spacing = verticalArrangement.spacing
    val width = max(measurables.maxOfOrNull { it.width } ?: 0, constraints.minWidth)
    // Three children 10 high with spacing 4 give 3 * 14 - 4 = 38; with no children it is -spacing,
    // which a minHeight of 0 or more raises.
    val height = measurables.sumOf { it.height + spacing } - spacing
    layout(width, max(height, constraints.minHeight)) {
        var y = 0
        measurables.forEach {
            // Aligns within width, which already includes minWidth.
            it.place(horizontalAlignment.align(it.width, width), y)
            y += it.height + spacing
        }
    }
}) { ColumnScopeInstance.content() }
