// Stand-in for CameraX's video recorder internals (renamed): a pending surface update, named only as a type.
package recorder

class SurfaceUpdate
