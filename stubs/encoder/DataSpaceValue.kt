// Stand-in for CameraX's video recorder internals (renamed): the encoder's data spaces.
package encoder

enum class DataSpaceValue { UNSPECIFIED, SUGGESTED }
