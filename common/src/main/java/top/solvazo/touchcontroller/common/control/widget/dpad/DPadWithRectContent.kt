/*
 * Pairs a draw queue with a canvas so the queue can be replayed later; invoke draws every queued
 * callback in order. invoke is not an operator, so it must be called by name. All six numbered
 * aliases name this same class.
 */
package top.solvazo.touchcontroller.common.control.widget.dpad

import top.solvazo.combine.paint.Canvas
import top.solvazo.touchcontroller.common.layout.queue.DrawQueue

class DPadWithRectContent(private val newQueue: DrawQueue, private val canvas: Canvas) {
    fun invoke() = newQueue.draw(canvas)
}

typealias DPadWithRectContent1 = DPadWithRectContent
typealias DPadWithRectContent2 = DPadWithRectContent
typealias DPadWithRectContent3 = DPadWithRectContent
typealias DPadWithRectContent4 = DPadWithRectContent
typealias DPadWithRectContent5 = DPadWithRectContent
typealias DPadWithRectContent6 = DPadWithRectContent
