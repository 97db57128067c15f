/*
 * An image named by its path, with the pixel size Icon measures and draws it at.
 */
package top.solvazo.combine.paint

import top.solvazo.data.IntSize

data class Texture(val path: String, val size: IntSize)
