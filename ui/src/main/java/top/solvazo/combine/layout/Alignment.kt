/*
 * Horizontal alignments map a child's size and the space it has to an x offset; Arrangement
 * carries the gap between stacked children.
 */
package top.solvazo.combine.layout

object Alignment {
    fun interface Horizontal {
        fun align(size: Int, space: Int): Int
    }

    val Start = Horizontal { _, _ -> 0 }
    /**
     * Integer halving: size 30 in space 45 gives 7, and a child wider than the space gets a
     * negative x.
     */
    val CenterHorizontally = Horizontal { size, space -> (space - size) / 2 }
}

data class Arrangement(val spacing: Int) {
    companion object {
        fun spacedBy(space: Int) = Arrangement(space)
    }
}
