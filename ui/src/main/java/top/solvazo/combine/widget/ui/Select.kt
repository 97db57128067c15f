/*
 * Select is an IconButton that toggles expanded and, while expanded, adds a Popup child; as an
 * overlay it is left out of the button's measurement and gets the button's screen rect as its
 * anchor. DropdownMenuListString builds the menu as a column of item buttons.
 */
package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.PersistentList
import top.solvazo.combine.data.Text
import top.solvazo.combine.layout.measure.Constraints
import top.solvazo.combine.layout.measure.MeasurePolicy
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.drawing.border
import top.solvazo.combine.theme.localTheme
import top.solvazo.combine.widget.Popup
import top.solvazo.combine.widget.layout.Column

/** A button; while expanded, menu shows under it until a press outside. */
@Composable
fun Select(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    menu: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = IconButton(onClick = { onExpandedChange(!expanded) }) {
    content()
    if (expanded) {
        // A press that no menu content consumes ends in onExpandedChange(false).
        Popup(Modifier, { onExpandedChange(false) }, MenuMeasurePolicy, menu)
    }
}

private val MenuMeasurePolicy = MeasurePolicy { measurables, constraints ->
    val top = anchor.offset.y + anchor.size.height
    // At least as wide as the button: for a button at (40, 20) sized 60x14 on a 320x240 screen,
    // width 60..280 and height up to 206, placed at (40, 34).
    val menu = Constraints(anchor.size.width, constraints.maxWidth - anchor.offset.x, 0, constraints.maxHeight - top)
    layout(constraints.maxWidth, constraints.maxHeight) {
        measurables.forEach { it.measure(menu).place(anchor.offset.x, top) }
    }
}

@Composable
fun DropdownMenuListString(
    modifier: Modifier = Modifier,
    onItemSelected: (Int) -> Unit,
    items: PersistentList<Pair<Text, () -> Unit>>,
) = Column(Modifier.border(localTheme.current.drawables.alertDialogBackground).then(modifier)) {
    // Each item runs its own action first, then onItemSelected with its index; collapsing the menu
    // is left to that callback.
    items.forEachIndexed { index, (text, onClick) ->
        IconButton(onClick = {
            onClick()
            onItemSelected(index)
        }) {
            Text(text)
        }
    }
}
