/*
 * Collects draw callbacks and replays them onto a canvas in enqueue order. draw never clears the
 * list, so every call replays everything.
 */
package top.solvazo.touchcontroller.common.layout.queue

import top.solvazo.combine.paint.Canvas

class DrawQueue {
    private val items = mutableListOf<(Canvas) -> Unit>()

    fun enqueue(item: (Canvas) -> Unit) {
        items += item
    }

    fun draw(canvas: Canvas) = items.forEach { it(canvas) }
}
