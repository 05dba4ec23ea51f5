// Stands in for a second copy of the ChunkExtractor (renamed); a type only.
package extractor

interface MediaChunkExtractor
