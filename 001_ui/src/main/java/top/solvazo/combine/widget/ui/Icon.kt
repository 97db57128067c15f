package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import top.solvazo.combine.node.NodeRenderer
import top.solvazo.combine.node.fixedSize
import top.solvazo.combine.paint.Texture
import top.solvazo.combine.widget.Canvas
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect

@Composable
fun Icon(texture: Texture) = Canvas(
    renderer = remember(texture) { NodeRenderer { canvas.drawTexture(texture, IntRect(IntOffset.ZERO, texture.size)) } },
    measurePolicy = remember(texture) { fixedSize(texture.size.width, texture.size.height) },
)
