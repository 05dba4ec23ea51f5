// Stand-in for CameraX's video recorder internals (renamed): the audio source's callback, named only as a type.
package work

class ConnectivityStreamHandler
