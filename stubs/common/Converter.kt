// Stands in for Compose animation-core's TwoWayConverter (renamed); a key type only.
package common

open class Converter
