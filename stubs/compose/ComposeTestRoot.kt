// Stands in for Compose UI test's root (renamed); a type only.
package compose

class ComposeTestRoot
