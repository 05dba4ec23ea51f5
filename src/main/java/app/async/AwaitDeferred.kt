package app.async

import app.blocking.DeferredImpl

// Awaits the deferred value exposed by the owner's session handle.
suspend fun awaitDeferred(owner: SessionOwner): Any? = (SessionOwner.handleOf(owner).readyAsync() as DeferredImpl).await()
