// Stand-in for CameraX's video recorder internals (renamed): the encoder's surface input, named only as a type.
package encoder

interface SurfaceInput
