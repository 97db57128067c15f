/*
 * Holds a widget's pressed and focused flags as Compose state, so anything reading them in
 * composition or derivedStateOf updates when input handlers change them.
 */
package top.solvazo.combine.input

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class MutableInteractionSource {
    var pressed by mutableStateOf(false)
        internal set
    var focused by mutableStateOf(false)
        internal set
}
