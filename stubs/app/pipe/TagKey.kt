// Stands in for camera-pipe's Metadata.Key (renamed): a named, typed key; every key is kept in the registry.
package app.pipe

import kotlin.reflect.KClass

class TagKey(@JvmField val name: String, @JvmField val type: KClass<*>) {
    companion object {
        @JvmField
        val registry = HashMap<String, TagKey>()
    }
}
