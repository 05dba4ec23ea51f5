// Stands in for Compose UI unit's LayoutDirection (renamed).
package unit

enum class LayoutDirection { Ltr, Rtl }
