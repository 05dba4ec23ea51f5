// Stand-in for a settings store's (renamed) value store.
package results

class DataHolder(@JvmField val channel: provider.StoreChannel) {
    @JvmField var name: String? = null
}
