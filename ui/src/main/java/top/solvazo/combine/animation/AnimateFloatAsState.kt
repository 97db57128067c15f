/*
 * Eases the returned state linearly toward the target over 0.2 seconds of frame time. A new target
 * cancels the running effect and starts again from the current value.
 */
package top.solvazo.combine.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos

@Composable
fun animateFloatAsState(targetValue: Float): State<Float> {
    val state = remember { mutableFloatStateOf(targetValue) }
    LaunchedEffect(targetValue) {
        val from = state.floatValue
        val start = withFrameNanos { it }
        while (state.floatValue != targetValue) {
            withFrameNanos { now ->
                val fraction = ((now - start) / 2e8f).coerceAtMost(1f)
                state.floatValue = from + (targetValue - from) * fraction
            }
        }
    }
    return state
}
