/*
 * A callable that replays a stored DrawQueue on a canvas translated by a fixed IntOffset. This is
 * the same step the d-pad buttons enqueue as a lambda.
 */
package top.solvazo.touchcontroller.common.control.widget.dpad

import top.solvazo.combine.paint.Canvas
import top.solvazo.combine.paint.withTranslate
import top.solvazo.data.IntOffset
import top.solvazo.touchcontroller.common.layout.queue.DrawQueue

class DPadRightForwardDraw(
    private val newQueue: DrawQueue,
    private val offset: IntOffset,
) : (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) {
        canvas.withTranslate(offset.x, offset.y) { newQueue.draw(canvas) }
    }
}
