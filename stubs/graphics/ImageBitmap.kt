// Stands in for Compose UI graphics' ImageBitmap (renamed); a type only.
package graphics

interface ImageBitmap
