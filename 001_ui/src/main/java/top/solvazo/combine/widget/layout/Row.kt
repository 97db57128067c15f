package top.solvazo.combine.widget.layout

import androidx.compose.runtime.Composable
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.layout.measure.Placeable
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.node.Layout
import kotlin.math.max

interface RowScope {
    /** Shares the width the other children leave among the weighted ones, by weight. */
    fun Modifier.weight(weight: Float): Modifier = then(Weight(weight))
}

private class Weight(val weight: Float) : Modifier.Element

private object RowScopeInstance : RowScope

/** Children side by side, centered vertically. */
@Composable
fun Row(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
    Layout(modifier, RowMeasurePolicy) { RowScopeInstance.content() }

private val RowMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val weights = measurables.map { measurable ->
        measurable.modifier.elements.sumOf { ((it as? Weight)?.weight ?: 0f).toDouble() }.toFloat()
    }
    val placeables = arrayOfNulls<Placeable>(measurables.size)
    var used = 0
    measurables.forEachIndexed { i, measurable ->
        if (weights[i] == 0f) {
            placeables[i] = measurable.measure(constraints.loose().copy(maxWidth = constraints.maxWidth - used))
            used += placeables[i]!!.width
        }
    }
    val totalWeight = weights.sum()
    val width = if (totalWeight > 0f) constraints.maxWidth else max(used, constraints.minWidth)
    measurables.forEachIndexed { i, measurable ->
        if (weights[i] > 0f) {
            val share = ((width - used) * weights[i] / totalWeight).toInt()
            placeables[i] = measurable.measure(constraints.loose().copy(minWidth = share, maxWidth = share))
        }
    }
    val height = max(placeables.maxOfOrNull { it!!.height } ?: 0, constraints.minHeight)
    layout(width, height) {
        var x = 0
        placeables.forEach {
            it!!.place(x, (height - it.height) / 2)
            x += it.width
        }
    }
}
