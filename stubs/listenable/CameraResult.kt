// Stand-in for Guava's ListenableFuture (renamed), named only as a type.
package listenable

interface CameraResult
