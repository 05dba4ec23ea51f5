// Stands in for camera-pipe's Metadata.Key.create (renamed): makes a key once per name.
package app.keys

import app.pipe.TagKey
import kotlin.reflect.KClass

object TagKeys {
    @JvmStatic
    fun createKey(name: String, type: KClass<*>): TagKey = synchronized(TagKey.registry) {
        check(name !in TagKey.registry) { "$name is already defined" }
        TagKey(name, type).also { TagKey.registry[name] = it }
    }
}
