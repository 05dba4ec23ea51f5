// Stands in for camera-pipe's graph registry (renamed); a type only.
package registry

class GraphRegistry
