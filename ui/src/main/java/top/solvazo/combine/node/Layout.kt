/*
 * Bridges Compose to the LayoutNode tree: Layout emits a node and copies its parameters onto it,
 * and NodeApplier inserts, removes and moves children as composition changes. Only top-down
 * insertion is used, so a node is attached, and gets its parent's owner, before its own children
 * arrive.
 */
package top.solvazo.combine.node

import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier

/**
 * set runs its block when the node is created and whenever the value differs from the last one
 * given.
 */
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

internal class NodeApplier(root: LayoutNode) : AbstractApplier<LayoutNode>(root) {
    override fun insertTopDown(index: Int, instance: LayoutNode) {
        // The parent's owner is copied here, so the root node's owner must be set before
        // composition starts.
        instance.owner = current.owner
        current.children.add(index, instance)
    }

    // Does nothing; nodes are attached only in insertTopDown.
    override fun insertBottomUp(index: Int, instance: LayoutNode) {}

    override fun remove(index: Int, count: Int) = current.children.remove(index, count)

    override fun move(from: Int, to: Int, count: Int) = current.children.move(from, to, count)

    override fun onClear() = root.children.clear()
}

/**
 * Measures every child loosely and takes the largest width and height; it places none, so children
 * keep their last position, at first (0, 0).
 */
internal val BoxMeasurePolicy = MeasurePolicy { measurables, constraints ->
    measurables.forEach { it.measure(constraints.loose()) }
    layout(measurables.maxOfOrNull { it.width } ?: 0, measurables.maxOfOrNull { it.height } ?: 0) {}
}

/**
 * Ignores children and constraints and measures no child; LayoutNode still clamps the size to its
 * constraints.
 */
internal fun fixedSize(width: Int, height: Int) = MeasurePolicy { _, _ -> layout(width, height) {} }
