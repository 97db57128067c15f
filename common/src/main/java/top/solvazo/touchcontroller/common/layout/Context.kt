/*
 * Bundles what layout widget functions need: the queue they draw into, their size, and their
 * screen offset.
 */
package top.solvazo.touchcontroller.common.layout

import top.solvazo.data.IntOffset
import top.solvazo.data.IntSize
import top.solvazo.touchcontroller.common.layout.queue.DrawQueue

data class Context(
    val drawQueue: DrawQueue,
    val size: IntSize,
    val screenOffset: IntOffset,
)
