/*
 * A color as four floats, alpha first, each 0..1.
 */
package top.solvazo.combine.paint

data class Color(val a: Float, val r: Float, val g: Float, val b: Float) {
    /**
     * Each byte becomes byte / 255, so an alpha byte of 0x99 gives 0.6.
     */
    constructor(argb: UInt) : this(channel(argb, 24), channel(argb, 16), channel(argb, 8), channel(argb, 0))

    /**
     * Multiplies channel by channel, as a tint.
     */
    operator fun times(other: Color) = Color(a * other.a, r * other.r, g * other.g, b * other.b)

    /**
     * Rounds each channel to a byte and packs alpha highest; WHITE gives 0xffffffff, which as an
     * Int is -1.
     */
    fun toArgb() = listOf(a, r, g, b).fold(0) { argb, channel -> argb shl 8 or (channel * 255 + 0.5f).toInt() }
}

object Colors {
    val WHITE = Color(0xffffffffu)
    val TRANSPARENT_BLACK = Color(0x99000000u)
}

private fun channel(argb: UInt, shift: Int) = (argb shr shift and 0xffu).toFloat() / 255
