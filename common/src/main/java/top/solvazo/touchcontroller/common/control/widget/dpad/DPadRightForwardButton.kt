/*
 * Draws the upper-right d-pad button in a sub-area of the current context. It places the sub-area
 * by left-bottom alignment and renders one texture into a private DrawQueue, chosen by trigger
 * mode and press state. It then enqueues, on the parent queue, a replay of that private queue
 * translated by the same offset, so nothing reaches the parent until that replay runs.
 */
package top.solvazo.touchcontroller.common.control.widget.dpad

import top.solvazo.combine.paint.Color
import top.solvazo.combine.paint.withTranslate
import top.solvazo.data.IntOffset
import top.solvazo.data.IntPadding
import top.solvazo.data.IntSize
import top.solvazo.touchcontroller.common.layout.Context
import top.solvazo.touchcontroller.common.layout.align.Align
import top.solvazo.touchcontroller.common.layout.queue.DrawQueue
import top.solvazo.touchcontroller.common.layout.widget.Texture

fun Context.DPadRightForwardButton(
    smallDisplaySize: IntSize,
    smallButtonOffset: IntOffset,
    classicTrigger: Boolean,
    config: DPad,
    padding: IntPadding,
    clicked: Boolean,
) {
    // This one offset drives both the child's screenOffset and the later canvas translation, which
    // keeps the two in step.
    val offset = Align.LEFT_BOTTOM.alignOffset(size, smallDisplaySize, smallButtonOffset)
    val newQueue = DrawQueue()
    copy(
        drawQueue = newQueue,
        size = smallDisplaySize,
        screenOffset = screenOffset + offset
    ).apply {
        // In classic mode the texture never changes, there is no padding, and a press only adds a
        // fixed color. Otherwise padding applies and a press swaps in the active texture. All four
        // pairs are covered.
        when (classicTrigger to clicked) {
            true to false -> Texture(texture = config.textureSet.textureSet.upRight)
            true to true -> Texture(
                texture = config.textureSet.textureSet.upRight,
                color = Color(0xffaaaaaau),
            )

            false to false -> Texture(
                texture = config.textureSet.textureSet.upRight,
                padding = padding,
            )

            false to true -> Texture(
                texture = config.textureSet.textureSet.upRightActive,
                padding = padding,
            )
        }
    }

    // Replay the button's own queue shifted to its aligned position
    drawQueue.enqueue { canvas ->
        canvas.withTranslate(offset.x, offset.y) {
            newQueue.draw(canvas)
        }
    }
}
