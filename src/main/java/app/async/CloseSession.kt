package app.async

// Closes the owner's session, if one is open.
suspend fun closeSession(owner: SessionOwner) { owner.session?.close() }
