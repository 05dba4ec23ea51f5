// Stand-in for the camera library's renamed capture request, named only as a type.
package app.camera

class CaptureRequestData
