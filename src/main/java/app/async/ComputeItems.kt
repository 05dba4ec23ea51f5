package app.async

// Runs the owner's session handle on the given items and three integer arguments.
suspend fun computeItems(owner: SessionOwner, items: java.util.ArrayList<*>, firstValue: Int, secondValue: Int, thirdValue: Int): Any? { val handle = SessionOwner.handleOf(owner); return handle.process(firstValue, secondValue, thirdValue, items) }
