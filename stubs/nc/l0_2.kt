// Stands in for kotlinx-serialization's ReferenceArraySerializer (obfuscated); hands on to ArraySerializer.
@file:OptIn(ExperimentalSerializationApi::class)

package nc

import kotlin.reflect.KClass
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer

class l0_2<T : Any>(kClass: KClass<T>, elementSerializer: KSerializer<T>) : KSerializer<Array<T>> by ArraySerializer(kClass, elementSerializer)
