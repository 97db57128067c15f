/*
 * Shows a modal alert dialog that animates in and out, plus a value-driven variant. The first
 * overload animates a 0 to 1 progress from the visible flag and uses it to tint the backdrop,
 * slide the panel and clip it. The generic overload maps a value to an optional payload and keeps
 * the last non-null payload in state. It then forwards to the first overload, so the content stays
 * drawn while the exit animation runs.
 */
package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import top.solvazo.combine.animation.animateFloatAsState
import top.solvazo.combine.layout.Alignment
import top.solvazo.combine.layout.Arrangement
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.drawing.background
import top.solvazo.combine.modifier.drawing.border
import top.solvazo.combine.modifier.drawing.clip
import top.solvazo.combine.modifier.placement.offset
import top.solvazo.combine.modifier.placement.padding
import top.solvazo.combine.modifier.pointer.consumePress
import top.solvazo.combine.paint.Color
import top.solvazo.combine.paint.Colors
import top.solvazo.combine.paint.Drawable
import top.solvazo.combine.theme.localTheme
import top.solvazo.combine.widget.Dialog
import top.solvazo.combine.widget.layout.Column
import top.solvazo.combine.widget.layout.ColumnScope
import top.solvazo.combine.widget.layout.Row
import top.solvazo.combine.widget.layout.RowScope

@Composable
fun AlertDialog(
    modifier: Modifier = Modifier,
    visible: Boolean,
    background: Drawable? = localTheme.current.drawables.alertDialogBackground,
    onDismissRequest: (() -> Unit)? = null,
    title: (@Composable () -> Unit)? = { Text("Alert Dialog") },
    action: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val showingProgress by animateFloatAsState(if (visible) 1f else 0f)
    // Only at exactly zero is nothing composed, so hiding still plays the whole fade before the
    // Dialog leaves.
    if (showingProgress == 0f) {
        return
    }
    // The backdrop color is multiplied by a color built from the progress, so the tint changes
    // with the animation.
    Dialog(
        modifier = Modifier.background(
            Colors.TRANSPARENT_BLACK * Color(showingProgress, 1f, 1f, 1f)
        ),
        onDismissRequest = onDismissRequest,
    ) {
        // The offset is (1 - progress) * 0.2, e.g. 0.1 at progress 0.5 and 0 when fully shown; the
        // caller's modifier is applied last.
        val dialogModifier = Modifier
            .padding(8)
            .border(background)
            .consumePress()
            .offset(y = (1f - showingProgress) * 0.2f)
            .clip(1f, showingProgress)
            .then(modifier)
        Column(dialogModifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8)) {
            title?.invoke()
            content()
            action?.let { action ->
                Row {
                    action()
                }
            }
        }
    }
}

@Composable
inline fun <T, V> AlertDialog(
    modifier: Modifier = Modifier,
    value: T,
    noinline valueTransformer: (T) -> V?,
    background: Drawable? = localTheme.current.drawables.alertDialogBackground,
    noinline onDismissRequest: (() -> Unit)? = null,
    noinline title: @Composable (V & Any) -> Unit = { },
    noinline action: (@Composable RowScope.(V & Any) -> Unit)? = null,
    noinline content: @Composable ColumnScope.(V & Any) -> Unit,
) {
    // The initial payload is computed once, on first composition.
    var currentValue: V? by remember { mutableStateOf(valueTransformer(value)) }
    var visible by remember { mutableStateOf(false) }
    LaunchedEffect(value) {
        val newValue = valueTransformer(value)
        // A null result hides the dialog but keeps the old payload, so the fading panel still has
        // content to draw.
        if (newValue != null) {
            currentValue = newValue
        }
        visible = newValue != null
    }
    AlertDialog(
        modifier = modifier,
        visible = visible,
        background = background,
        onDismissRequest = onDismissRequest,
        title = {
            currentValue?.let {
                title(it)
            }
        },
        action = {
            currentValue?.let {
                action?.invoke(this, it)
            }
        },
        content = {
            currentValue?.let {
                content(this, it)
            }
        },
    )
}
