// Stands in for Compose UI's Modifier (renamed); a type only.
package modifier

open class ViewModifier
