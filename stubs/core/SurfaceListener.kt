// Stand-in for CameraX's video recorder internals (renamed): a surface-state listener, the observer that gets each
// new state (observe.ValueCodec).
package core

interface SurfaceListener : observe.ValueCodec
