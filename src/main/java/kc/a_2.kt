/*
 * Builds serializers around an element serializer through static factories, each handing back an
 * nc serializer built with fixed extra arguments such as 0, 1 or the shared s0_2.a.
 */
package kc

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer

import nc.F_2
import nc.Z_2
import nc.d_2
import nc.l0_2
import nc.s0_2

object a_2 {
    @JvmStatic
    fun <T : Any> a(kClass: KClass<T>, elementSerializer: KSerializer<T>) = l0_2(kClass, elementSerializer)

    @JvmStatic
    fun <T> b(elementSerializer: KSerializer<T>) = d_2(elementSerializer, 0)

    @JvmStatic
    fun <T> c(serializer: KSerializer<T>) = F_2(s0_2.a, serializer, 1)

    /**
     * A serializer whose descriptor already reports nullable is returned as is through an
     * unchecked cast; any other serializer is wrapped in Z_2, so a nullable serializer is never
     * wrapped twice.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> d(serializer: KSerializer<T>): KSerializer<T?> = if (serializer.descriptor.isNullable) serializer as KSerializer<T?> else Z_2(serializer)

    @JvmStatic
    fun e(stringCompanion: String.Companion) {
        val serializer = s0_2.a
    }
}
