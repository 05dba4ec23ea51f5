// Stands in for camera-pipe's shutdown scope (renamed); a type only.
package app.async

class ShutdownHolder
