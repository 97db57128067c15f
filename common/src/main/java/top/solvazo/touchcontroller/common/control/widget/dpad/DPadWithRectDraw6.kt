/*
 * A callable that translates the canvas by x and y on each call. Inside that translation it builds
 * a DPadWithRectContent6 from the stored queue and that canvas, then invokes it.
 */
package top.solvazo.touchcontroller.common.control.widget.dpad

import top.solvazo.combine.paint.Canvas
import top.solvazo.combine.paint.withTranslate
import top.solvazo.touchcontroller.common.layout.queue.DrawQueue

class DPadWithRectDraw6(
    private val newQueue: DrawQueue,
    private val x: Int,
    private val y: Int,
) : (Canvas) -> Unit {
    override fun invoke(canvas: Canvas) {
        canvas.withTranslate(x, y) { DPadWithRectContent6(newQueue, canvas).invoke() }
    }
}
