// Stands in for Compose UI graphics' Matrix (renamed); a type only.
package graphics

open class Matrix
