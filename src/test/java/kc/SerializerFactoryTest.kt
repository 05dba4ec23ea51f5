/*
 * Checks the serializer helpers in a_2 against String.serializer() through Json: a map of string
 * lists, an array of strings, and a nullable serializer that encodes null as "null".
 */
package kc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SerializerFactoryTest {
    @Test
    fun buildsArrayListMapAndNullableSerializers() {
        val s = String.serializer()
        assertEquals("""{"k":["a"]}""", Json.encodeToString(a_2.c(a_2.b(s)), mapOf("k" to listOf("a"))))
        assertEquals("""["b"]""", Json.encodeToString(a_2.a(String::class, s), arrayOf("b")))
        val nullable = a_2.d(s)
        assertEquals("null", Json.encodeToString(nullable, null))
        // Passing the nullable serializer back to d is expected to return that same instance. The
        // cast only satisfies the parameter type.
        @Suppress("UNCHECKED_CAST")
        assertSame(nullable, a_2.d(nullable as KSerializer<String>))
    }
}
