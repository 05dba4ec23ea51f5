// Stands in for camera-pipe's session holder (renamed): the session provider and its threads.
package app.async

import inject.Provider

class SessionProviderHolder(@JvmField val session: Provider<*>, @JvmField val executorHolder: ExecutorHolder) : UsageEvent
