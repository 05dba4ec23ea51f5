// Stands in for javax.inject.Provider (renamed).
package inject

interface Provider<T> {
    fun get(): T
}
