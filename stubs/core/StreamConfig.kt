// Stand-in for CameraX's video recorder internals (renamed): the input timebase, named only as a type.
package core

class StreamConfig
