package util

/** Deep equality for the pigeon data classes' field lists: nested lists, maps and arrays compare by content. */
object Equality {
  fun deepEquals(a: Any?, b: Any?): Boolean = when {
    a is List<*> && b is List<*> -> a.size == b.size && a.indices.all { deepEquals(a[it], b[it]) }
    a is Map<*, *> && b is Map<*, *> -> a.size == b.size && a.all { (key, value) -> b.containsKey(key) && deepEquals(value, b[key]) }
    a is Array<*> && b is Array<*> -> a.contentDeepEquals(b)
    a is ByteArray && b is ByteArray -> a.contentEquals(b)
    else -> a == b
  }
}
