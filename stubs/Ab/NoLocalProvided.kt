// Stands in for an R8-merged lambda class (obfuscated): kind 1 is the default of a composition local with no value.
package Ab

class NoLocalProvided(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
}
