// Stand-in for CameraX's video recorder internals (renamed): a surface-state listener, named only as a type.
package core

interface SurfaceListener
