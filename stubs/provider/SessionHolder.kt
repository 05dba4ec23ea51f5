// Stand-in for a settings store's (renamed) value store.
package provider

class SessionHolder(@JvmField val config: StoreChannel) {
    @JvmField var name: String? = null
}
