/*
 * Draws a horizontal slider whose track pieces and handle come from the drawable set, picked by
 * the current interaction state. The value is mapped to a 0..1 progress that places the handle
 * when drawing. A drag position is mapped back to a value and passed to onValueChanged. The slider
 * keeps no value of its own, so the caller must pass the new value back in for the handle to move.
 * IntSlider reuses the float slider by mapping its integer range onto 0..1.
 */
package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import top.solvazo.combine.input.MutableInteractionSource
import top.solvazo.combine.input.pointer.PointerIcon
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.focus.focusable
import top.solvazo.combine.modifier.pointer.draggable
import top.solvazo.combine.node.NodeRenderer
import top.solvazo.combine.widget.Canvas
import top.solvazo.data.IntOffset
import top.solvazo.data.IntRect
import top.solvazo.data.IntSize
import kotlin.math.max

@Composable
fun Slider(
    modifier: Modifier = Modifier,
    drawableSet: SliderDrawableSet = SliderDrawableSet.current,
    range: ClosedFloatingPointRange<Float>,
    value: Float,
    onValueChanged: (Float) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val widgetState by interactionSource.widgetState()
    val progress = value.sliderToProgress(range)
    val handleDrawable = drawableSet.handle.getByState(widgetState)
    val handleLeftHalfWidth = handleDrawable.size.width / 2
    val activeTrackDrawable = drawableSet.activeTrack.getByState(widgetState)
    val inactiveTrackDrawable = drawableSet.inactiveTrack?.getByState(widgetState)

    val currentModifier = Modifier
        .draggable(source = interactionSource, cursor = PointerIcon.ResizeHorizonal, horizonal = { _, position ->
            val new = ((position.x - handleLeftHalfWidth) / (size.width - handleDrawable.size.width)).coerceIn(0f, 1f)
            onValueChanged(new.sliderToValue(range))
        })
        .focusable(interactionSource)
        .then(modifier)

    // The width always takes the smallest allowed width, and the height fits the taller track,
    // clamped to the constraints.
    val measurePolicy = remember(activeTrackDrawable, inactiveTrackDrawable) { MeasurePolicy { _, constraints ->
        layout(
            width = constraints.minWidth,
            height = max(activeTrackDrawable.size.height, inactiveTrackDrawable?.size?.height ?: 0)
                .coerceIn(constraints.minHeight, constraints.maxHeight),
        ) {
            // No children
        }
    }}

    // Progress and the drawables are keys, so a new value or state rebuilds the renderer and
    // redraws.
    val renderer = remember(handleLeftHalfWidth, handleDrawable, progress, activeTrackDrawable, inactiveTrackDrawable) {
        NodeRenderer { node ->
            // The handle center moves between half a handle width from each edge
            val handleX = ((node.size.width - handleDrawable.size.width) * progress).toInt()
            // The active track ends under the handle center, here 90 + 10 = 100.
            val activeTrackWidth = handleX + handleLeftHalfWidth
            // The inactive track is drawn first, so the active track and the handle are painted
            // over it.
            inactiveTrackDrawable?.let { drawable ->
                drawable.draw(
                    canvas,
                    IntRect(
                        offset = IntOffset(activeTrackWidth, (node.size.height - drawable.size.height) / 2),
                        size = IntSize(node.size.width - activeTrackWidth, drawable.size.height),
                    ),
                )
            }
            activeTrackDrawable.draw(
                canvas,
                IntRect(
                    offset = IntOffset(0, (node.size.height - activeTrackDrawable.size.height) / 2),
                    size = IntSize(activeTrackWidth, activeTrackDrawable.size.height),
                ),
            )
            handleDrawable.draw(
                canvas,
                IntRect(
                    offset = IntOffset(handleX, (node.size.height - handleDrawable.size.height) / 2),
                    size = handleDrawable.size,
                ),
            )
        }
    }
    Canvas(
        modifier = currentModifier,
        renderer = renderer,
        measurePolicy = measurePolicy,
    )
}

@Composable
fun IntSlider(
    modifier: Modifier = Modifier,
    drawableSet: SliderDrawableSet = SliderDrawableSet.current,
    range: IntRange,
    value: Int,
    onValueChanged: (Int) -> Unit,
) {
    // With a 0f..1f range, the float value is already the progress, so the int helpers do the
    // whole mapping.
    Slider(
        modifier = modifier,
        drawableSet = drawableSet,
        range = 0f..1f,
        value = value.intSliderToProgress(range),
        onValueChanged = { newProgress -> onValueChanged(newProgress.intSliderToValue(range)) }
    )
}

/**
 * This is the inverse of sliderToProgress, mapping 0..1 linearly onto the range.
 */
private fun Float.sliderToValue(range: ClosedFloatingPointRange<Float>): Float =
    this * (range.endInclusive - range.start) + range.start

private fun Float.sliderToProgress(range: ClosedFloatingPointRange<Float>): Float =
    (this - range.start) / (range.endInclusive - range.start)

private fun Int.intSliderToProgress(range: IntRange): Float =
    (this - range.first).toFloat() / (range.last - range.first)

/**
 * toInt truncates, so with range 0..10 a progress of 0.59 gives 5, not 6.
 */
private fun Float.intSliderToValue(range: IntRange): Int =
    (this * (range.last - range.first)).toInt() + range.first
