// Stand-in for CameraX's video recorder internals (renamed): a child surface registry.
package core

class SurfaceRegistryEntry(parent: SurfaceRegistry) : SurfaceRegistry(parent)
