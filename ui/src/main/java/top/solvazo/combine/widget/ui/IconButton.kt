/*
 * Icon draws a texture at its own size; IconButton wraps content in a clickable, state-dependent
 * border with 2 pixels of padding. The border drawable is chosen at composition from widgetState,
 * so a press, which flips pressed, recomposes the button with the pressed drawable.
 */
package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.drawing.border
import top.solvazo.combine.modifier.placement.padding
import top.solvazo.combine.modifier.pointer.clickable
import top.solvazo.combine.node.Layout
import top.solvazo.combine.node.NodeRenderer
import top.solvazo.combine.node.fixedSize
import top.solvazo.combine.paint.Texture
import top.solvazo.combine.theme.localTheme
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect

@Composable
fun Icon(texture: Texture) = Layout(
    measurePolicy = fixedSize(texture.size.width, texture.size.height),
    renderer = NodeRenderer { canvas.drawTexture(texture, IntRect(IntOffset.ZERO, texture.size)) },
)

@Composable
fun IconButton(enabled: Boolean = true, onClick: () -> Unit, content: @Composable () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val widgetState by interactionSource.widgetState(enabled)
    // clickable comes first, so its rect, the whole button, is both the hit area and the release
    // test; border then fills that rect and padding insets only the content.
    Layout(
        modifier = Modifier
            .clickable(interactionSource, enabled, onClick)
            .border(localTheme.current.drawables.button.getByState(widgetState))
            .padding(2),
        content = content,
    )
}
