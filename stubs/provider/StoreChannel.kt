// Stand-in for a settings store's (renamed) cache channel: entries, dirty flag, update.
package provider

class StoreChannel {
    class Owner {
        @JvmField val cache = Cache()
    }

    class Cache {
        @JvmField val entries = HashMap<String, Any?>()
    }

    @JvmField val owner = Owner()
    @JvmField var dirty = false

    fun update() {}
}
