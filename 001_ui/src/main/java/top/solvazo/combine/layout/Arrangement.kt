package top.solvazo.combine.layout

data class Arrangement(val spacing: Int) {
    companion object {
        fun spacedBy(space: Int) = Arrangement(space)
    }
}
