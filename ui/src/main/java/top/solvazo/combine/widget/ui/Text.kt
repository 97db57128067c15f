/*
 * Text draws a string in white at its content origin, sized by the owner's canvas measurement; the
 * overload resolves a translatable Text to its string when composed.
 */
package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.node.Layout
import top.solvazo.combine.node.NodeRenderer
import top.solvazo.combine.paint.Colors
import top.solvazo.data.IntOffset

@Composable
fun Text(text: String, modifier: Modifier = Modifier) = Layout(
    modifier,
    MeasurePolicy { _, _ -> measureText(text).run { layout(width, height) {} } },
    NodeRenderer { canvas.drawText(IntOffset.ZERO, text, Colors.WHITE) },
)

@Composable
fun Text(text: top.solvazo.combine.data.Text, modifier: Modifier = Modifier) = Text(text.toString(), modifier)
