// Stand-in for a settings store's (renamed) provider.
package provider

class ProviderHolder(@JvmField val state: State) {
    class State(@JvmField val session: Any?)
}
