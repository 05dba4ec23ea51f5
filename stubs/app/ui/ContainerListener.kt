// Stands in for customview's PoolingContainerListener (renamed).
package app.ui

fun interface ContainerListener {
    fun onRelease()
}
