// Stands in for the string concatenation helper that the shrinker emits (renamed): joins the parts.
package strings

object StringConcat {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
