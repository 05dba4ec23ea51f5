// Stands in for a renamed SDK holder of a callback.
package app.camera

class CallbackHolder(@JvmField val callback: Any?)
