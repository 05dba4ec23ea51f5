// Stands in for Compose UI test's root registry (renamed).
package compose

class ComposeTestRootHolder {
    @JvmField
    val registry = LinkedHashSet<ComposeTestRoot>()
}
