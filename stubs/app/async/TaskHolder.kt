// Stands in for camera-pipe's UseCaseCamera (renamed): holds what it is built from.
package app.async

import inject.Provider

class TaskHolder(
    @JvmField val context: Any?,
    @JvmField val executorHolder: ExecutorHolder,
    @JvmField val usage: UsageEvent,
    @JvmField val control: Provider<*>,
    @JvmField val info: Provider<*>,
    @JvmField val capturePipeline: Provider<*>,
)
