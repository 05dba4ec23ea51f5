package app.async

import D.r0_2
import D.u1
import T.a0_2
import Vb.t_2

// Starts the operation on the owner's M1_2 and awaits its result.
suspend fun awaitCameraGraph(
    owner: r0_2,
    configMap: Map<*, *>,
    configOverrides: u1,
    stateCallback: a0_2,
): Any? {
    // Retrieve the M1_2 instance of the owner through r0_2's static accessor
    val registry = r0_2.n(owner)
    // Start the operation and get its Deferred
    return (registry.h(
        configMap,
        configOverrides,
        stateCallback,
    ) as t_2<*>)
        // Suspend until the Deferred completes
        .await()
}
