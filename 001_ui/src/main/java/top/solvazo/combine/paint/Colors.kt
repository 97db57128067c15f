package top.solvazo.combine.paint

object Colors {
    val WHITE = Color(0xffffffffu)
    val TRANSPARENT_BLACK = Color(0x99000000u)
}
