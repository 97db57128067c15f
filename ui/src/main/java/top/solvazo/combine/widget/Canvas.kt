/*
 * A custom-drawn leaf: the caller's measure policy sizes it and the renderer paints inside its
 * content rect.
 */
package top.solvazo.combine.widget

import androidx.compose.runtime.Composable
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.node.Layout
import top.solvazo.combine.node.NodeRenderer

@Composable
fun Canvas(modifier: Modifier = Modifier, renderer: NodeRenderer, measurePolicy: MeasurePolicy) =
    Layout(modifier, measurePolicy, renderer)
