// Stands in for Compose UI text's TextStyle (renamed); a type only.
package text

open class ContentStyle
