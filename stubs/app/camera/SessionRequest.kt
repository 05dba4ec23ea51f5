// Stand-in for the camera library's renamed session request, named only as a type.
package app.camera

class SessionRequest
