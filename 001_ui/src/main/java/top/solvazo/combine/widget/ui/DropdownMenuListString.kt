package top.solvazo.combine.widget.ui

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.PersistentList
import top.solvazo.combine.data.Text
import top.solvazo.combine.modifier.Modifier
import top.solvazo.combine.modifier.drawing.border
import top.solvazo.combine.theme.localTheme
import top.solvazo.combine.widget.layout.Column

/** One button a line; a click on line i runs its lambda, then onItemSelected(i). */
@Composable
fun DropdownMenuListString(
    modifier: Modifier = Modifier,
    onItemSelected: (Int) -> Unit,
    items: PersistentList<Pair<Text, () -> Unit>>,
) = Column(Modifier.border(localTheme.current.drawables.menuBackground).then(modifier)) {
    items.forEachIndexed { index, (text, onClick) ->
        IconButton(onClick = {
            onClick()
            onItemSelected(index)
        }) {
            Text(text)
        }
    }
}
