package top.solvazo.combine.layout.measure

data class Constraints(
    val minWidth: Int = 0,
    val maxWidth: Int = Int.MAX_VALUE,
    val minHeight: Int = 0,
    val maxHeight: Int = Int.MAX_VALUE,
) {
    fun loose() = copy(minWidth = 0, minHeight = 0)

    fun shrink(by: Int) = Constraints(
        (minWidth - by).coerceAtLeast(0),
        (maxWidth - by).coerceAtLeast(0),
        (minHeight - by).coerceAtLeast(0),
        (maxHeight - by).coerceAtLeast(0),
    )
}
