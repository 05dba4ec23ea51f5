// Stands in for Compose UI's GraphicsLayer (renamed); a type only.
package layer

open class LayerHandle
