// Stands in for Dagger's DoubleCheck (renamed): a provider that builds its value once and then keeps it.
package inject

class DoubleCheck<T> private constructor(private val delegate: Provider<T>) : Provider<T> {
    private val value by lazy { delegate.get() }

    override fun get(): T = value

    companion object {
        @JvmStatic
        fun <T> provider(delegate: Provider<T>): Provider<T> = DoubleCheck(delegate)
    }
}
