// Stands in for a renamed element type of a stdlib shim's plus; a type only.
package elements

open class ArrayElement
