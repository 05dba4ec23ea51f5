// Stands in for media3's ChunkExtractor (renamed); a type only.
package chunk

interface ChunkExtractor
