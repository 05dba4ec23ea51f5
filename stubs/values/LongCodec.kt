// Stands in for Compose's Color(Int) packing (renamed): the ARGB int goes to the high 32 bits.
package values

object LongCodec {
    @JvmStatic fun decode(argb: Int): Long = (argb.toLong() and 0xFFFFFFFFL) shl 32
}
