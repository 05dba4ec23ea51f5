// Stands in for kotlinx-coroutines' CoroutineStart (renamed).
package Vb

enum class StartMode { DEFAULT, UNDISPATCHED }
