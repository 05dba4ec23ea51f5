// Stands in for a camera-pipe graph host (renamed) told of a failure.
package Vb

open class GraphHost {
    open fun handleFailure(error: Throwable?) {}
}
