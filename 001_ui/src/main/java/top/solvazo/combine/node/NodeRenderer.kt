package top.solvazo.combine.node

import top.solvazo.combine.paint.Canvas

/** Draws a node's content, translated to its content's top left corner. */
fun interface NodeRenderer {
    fun RenderScope.render(node: LayoutNode)
}

class RenderScope(val canvas: Canvas)
