package app.bridge.locals

import A4.SavedStateOwner
import Ab.NoLocalProvided
import O0.StaticLocal
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * Uses the platform's saved-state CompositionLocal when its getter can be found
 * and is not deprecated; otherwise falls back to a local of our own.
 */
object SavedStateLocals {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun findSavedStateRegistryOwnerLocal(): ProvidableCompositionLocal<Any?>? =
        try {
            // Any failure in the lookup below (class or method absent, invocation error, wrong
            // type) ends in the catch and yields null.
            val classLoader = checkNotNull(SavedStateOwner::class.java.classLoader)
            classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
                .getMethod("getLocalSavedStateRegistryOwner")
                .let { method ->
                    if (method.isAnnotationPresent(Deprecated::class.java)) {
                        // A deprecated getter counts as unavailable, so the fallback local is used
                        // instead.
                        null
                    } else {
                        method.invoke(null) as? ProvidableCompositionLocal<Any?>
                    }
                }
        } catch (_: Throwable) {
            null
        }

    /**
     * Resolved once, when the object is first accessed.
     */
    val savedStateRegistryOwner: ProvidableCompositionLocal<Any?> =
        findSavedStateRegistryOwnerLocal() ?: StaticLocal(NoLocalProvided(1))
}
