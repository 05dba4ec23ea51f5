// Stands in for an SDK's clock (renamed); the SDK hands in the implementation.
package time

interface DateProvider {
    fun nanoTime(): Long
}
