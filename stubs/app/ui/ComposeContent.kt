// Stands in for Compose UI's composition content holder (renamed); a type only.
package app.ui

open class ComposeContent
