// Stands in for kotlinx-coroutines' blocking event loop (internal, renamed); a field type only.
package app.blocking

open class BlockingEventLoop
