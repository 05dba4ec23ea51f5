// Stand-in for CameraX's video recorder internals (renamed): the audio stream's callback.
package recorder

interface AudioDataCallback
