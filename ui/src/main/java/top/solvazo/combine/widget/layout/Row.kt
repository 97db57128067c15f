/*
 * Lays children out left to right, centered vertically. Children without weight are measured
 * first, each against the width still left; if any child has weight, the row takes the full
 * maxWidth and weighted children split the rest by weight, each measured at exactly its share.
 */
package top.solvazo.combine.widget.layout

import androidx.compose.runtime.Composable
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.node.Layout
import kotlin.math.max

interface RowScope {
    /**
     * Only reachable inside Row content; several weights on one modifier add up.
     */
    fun Modifier.weight(weight: Float): Modifier = then(Weight(weight))
}

private class Weight(val weight: Float) : Modifier.Element

private object RowScopeInstance : RowScope

@Composable
fun Row(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Layout(modifier, RowMeasurePolicy) { RowScopeInstance.content() }

private val RowMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val weights = measurables.map { node -> node.modifier.elements.sumOf { (it as? Weight)?.weight?.toDouble() ?: 0.0 } }
    var used = 0
    measurables.forEachIndexed { i, node ->
        if (weights[i] == 0.0) used += node.measure(constraints.loose().copy(maxWidth = constraints.maxWidth - used)).width
    }
    // Without weights the row is as wide as its children together.
    val width = if (weights.sum() > 0) constraints.maxWidth else used
    measurables.forEachIndexed { i, node ->
        val share = ((width - used) * weights[i] / weights.sum()).toInt()
        if (weights[i] > 0) node.measure(constraints.loose().copy(minWidth = share, maxWidth = share))
    }
    val height = max(measurables.maxOfOrNull { it.height } ?: 0, constraints.minHeight)
    layout(width, height) {
        var x = 0
        measurables.forEach {
            it.place(x, (height - it.height) / 2)
            x += it.width
        }
    }
}
