// Stands in for a renamed element type of a stdlib shim's fill; a type only.
package common

open class FillValue
